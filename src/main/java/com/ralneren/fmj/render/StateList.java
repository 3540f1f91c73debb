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

    private RenderState getState(int index) {
        return (RenderState) items.get(index);
    }

    private List getStates() {
        return items;
    }

    private void addState(RenderState state) {
        items.add(state);
    }

    private int stateCount() { return items.size(); }
}
