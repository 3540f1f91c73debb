/*
 * Builds the background quad. It creates a leaf at (0, 0.182) and binds a geometry node to it
 * through the engine's controller. It fills the geometry with a triangle-fan quad from
 * UvRegionLowerP's fields, sets the GL layer that UvRegionLowerP.layer selects, and puts it in
 * group 0 under the parent. Each call adds a new leaf, so calling draw twice leaves two background
 * nodes.
 */
package com.ralneren.vangogh.scene;

import com.ralneren.fmj.core.GroupNode;
import com.ralneren.fmj.core.LeafNode;
import com.ralneren.fmj.gl.GlLayerWrapper;
import com.ralneren.fmj.render.BufferRegistry;
import com.ralneren.fmj.render.GeometryNode;
import com.ralneren.fmj.render.PrimitiveType;
import com.ralneren.fmj.render.VertexBuffer;
import com.ralneren.vangogh.atlas.UvRegionLowerP;

public final class Background extends Layer {
    /**
     * Goes in the last size slot of createQuad, where the other layers pass 1f.
     */
    private static final float width = 1.123f;

    public Background(final LayerContext context) {
        super(context);
    }

    @Override
    public final void draw(final GroupNode parent) {
        final BufferRegistry bufferRegistry = context.getRenderer().getBufferRegistry();
        final LeafNode leafNode = new LeafNode("background");
        leafNode.setPosition(0f, 0.18194443f);
        // The result is cast to GeometryNode, so any other type from createBinding throws
        // ClassCastException here.
        final GeometryNode geometry =
                (GeometryNode) context.engine.controller.createBinding(leafNode);
        geometry.setPrimitive(PrimitiveType.PT_TRIANGLE_FAN);
        // UvRegionLowerP has no vEnd, so 0f fills the first coordinate slot and its three fields
        // take the rest.
        final VertexBuffer vertexBuffer =
                context.quadMeshBuilder.createQuad(context.vertexFormat, 0f, UvRegionLowerP.uStart,
                        UvRegionLowerP.vStart, UvRegionLowerP.uEnd, width, bufferRegistry);
        final GlLayerWrapper layer = context.getLayer(UvRegionLowerP.layer);
        geometry.setVertexFormat(context.vertexFormat);
        geometry.setVertexBuffer(vertexBuffer);
        geometry.setIndexBuffer(context.indexBuffer);
        geometry.setLayer(layer);
        geometry.attachToGroup(0);
        parent.addChild(leafNode);
    }
}
