/*
 * Base for scene parts: keeps the shared LayerContext; subclasses build nodes in draw.
 */
package com.ralneren.vangogh.scene;

import com.ralneren.fmj.core.GroupNode;

public abstract class Layer {
    LayerContext context;

    public Layer(final LayerContext context) {
        this.context = context;
    }

    public abstract void draw(GroupNode parent);
}
