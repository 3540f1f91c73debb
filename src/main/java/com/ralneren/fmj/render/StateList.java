package com.ralneren.fmj.render;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of draw states.
 *
 */

public final class StateList {
    private List items;

    /**
     * Create a new empty state list.
     */
    public StateList() {
        // Starts with room for 256 states; adding more grows the list.
        items = new ArrayList(256);
    }

    public RenderState getState(int index) {
        return (RenderState) items.get(index);
    }

    public List getStates() {
        return items;
    }

    public void addState(RenderState state) {
        items.add(state);
    }

    public int stateCount() { return items.size(); }
}
