/*
 * Holds one render entry for RenderQueue: an id, a visibility flag, a list of geometry handles and
 * a camera; RenderQueue keeps these sorted by id.
 */
package com.ralneren.fmj.render;

import com.ralneren.fmj.core.Camera;

import java.util.ArrayList;

/**
 * Ordering, equality and hash use id alone. Name, handles and camera play no part.
 */
public final class RenderObject implements Comparable {

    String name;
    boolean visible;
    ArrayList handles;
    private RenderQueue owner;
    private Camera camera;
    int id;

    public RenderObject(int id) {
        this.id = id;

        handles = new ArrayList();
        // New objects start visible, so RenderQueue.tick queues their handles until they are
        // hidden.
        visible = true;
    }

    @Override
    public final boolean equals(Object obj) {
        // Expects a non-null RenderObject argument.
        return id == ((RenderObject) obj).id;
    }

    @Override
    public final int hashCode() {
        return id;
    }

    @Override
    public final int compareTo(Object other) { /*Sort list of render objects by id*/
        RenderObject o = (RenderObject) other;

        // Compares rather than subtracts, so extreme ids cannot overflow; ids 3 and 7 give -1, 7
        // and 3 give 1.
        return id == o.id ? 0 : (id < o.id ? -1 : 1);
    }

    private int compareIds(RenderObject other) {
        return id == other.id ? 0 : (id < other.id ? -1 : 1);
    }

    public final Camera getCamera() {
        return camera;
    }

    public final void setCamera(Camera camera) {
        this.camera = camera;
    }
}
