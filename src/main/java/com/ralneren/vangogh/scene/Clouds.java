/*
 * Adds the clouds quad: a leaf at (0.065, 0.45) and a geometry node bound to it through the
 * engine's controller. The geometry gets a triangle-fan quad built from UvRegionLowerB, the GL
 * layer that UvRegionLowerB.layer selects, and group 50. The index buffer comes from the context
 * and is the same one every layer here attaches.
 */
package com.ralneren.vangogh.scene;

import com.ralneren.fmj.core.GroupNode;
import com.ralneren.fmj.core.LeafNode;
import com.ralneren.fmj.gl.GlLayerWrapper;
import com.ralneren.fmj.render.BufferRegistry;
import com.ralneren.fmj.render.GeometryNode;
import com.ralneren.fmj.render.PrimitiveType;
import com.ralneren.fmj.render.VertexBuffer;
import com.ralneren.vangogh.atlas.UvRegionLowerB;

public final class Clouds extends Layer {
    public Clouds(final LayerContext context) {
        super(context);
    }

    @Override
    public final void draw(final GroupNode parent) {
        final BufferRegistry bufferRegistry = context.getRenderer().getBufferRegistry();
        final LeafNode leafNode = new LeafNode("clouds");
        leafNode.setPosition(0.065f, 0.45f);
        final GeometryNode geometry =
                (GeometryNode) context.engine.controller.createBinding(leafNode);
        geometry.setPrimitive(PrimitiveType.PT_TRIANGLE_FAN);
        // UvRegionLowerB has three coordinate fields, so 0 fills the first slot and they shift one
        // place right.
        final VertexBuffer vertexBuffer =
                context.quadMeshBuilder.createQuad(context.vertexFormat, 0, UvRegionLowerB.uStart,
                        UvRegionLowerB.vStart, UvRegionLowerB.uEnd, 1f, bufferRegistry);
        final GlLayerWrapper layer = context.getLayer(UvRegionLowerB.layer);
        geometry.setVertexFormat(context.vertexFormat);
        geometry.setVertexBuffer(vertexBuffer);
        geometry.setIndexBuffer(context.indexBuffer);
        geometry.setLayer(layer);
        // Among the group numbers these layers use, 50 sits between HillsClose's 40 and
        // GroundFar's 60.
        geometry.attachToGroup(50);
        parent.addChild(leafNode);
    }
}
