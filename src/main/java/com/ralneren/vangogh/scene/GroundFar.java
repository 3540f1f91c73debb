/*
 * Adds the far-ground quad: a leaf at (0.13, 0.015) with a triangle-fan geometry bound through the
 * engine's controller. The geometry is built from UvRegionLowerR's three coordinates after a
 * leading 0 and set on the GL layer from UvRegionLowerR.layer, which initParams sets to 3. It goes
 * into group 60, and every call adds a fresh leaf under the parent.
 */
package com.ralneren.vangogh.scene;

import com.ralneren.fmj.core.GroupNode;
import com.ralneren.fmj.core.LeafNode;
import com.ralneren.fmj.gl.GlLayerWrapper;
import com.ralneren.fmj.render.BufferRegistry;
import com.ralneren.fmj.render.GeometryNode;
import com.ralneren.fmj.render.PrimitiveType;
import com.ralneren.fmj.render.VertexBuffer;
import com.ralneren.vangogh.atlas.UvRegionLowerR;

public final class GroundFar extends Layer {
    public GroundFar(final LayerContext context) {
        super(context);
    }

    @Override
    public final void draw(final GroupNode parent) {
        final BufferRegistry bufferRegistry = context.getRenderer().getBufferRegistry();
        final LeafNode leafNode = new LeafNode("ground_far");
        // Both coordinates are halves: 0.26f * 0.5f gives 0.13 and 0.03f * 0.5f gives 0.015.
        leafNode.setPosition(0.26f * 0.5f, 0.03f * 0.5f);
        final GeometryNode geometry =
                (GeometryNode) context.engine.controller.createBinding(leafNode);
        geometry.setPrimitive(PrimitiveType.PT_TRIANGLE_FAN);
        final VertexBuffer vertexBuffer =
                context.quadMeshBuilder.createQuad(context.vertexFormat, 0, UvRegionLowerR.uStart,
                        UvRegionLowerR.vStart, UvRegionLowerR.uEnd, 1f, bufferRegistry);
        final GlLayerWrapper layer = context.getLayer(UvRegionLowerR.layer);
        geometry.setVertexFormat(context.vertexFormat);
        geometry.setVertexBuffer(vertexBuffer);
        geometry.setIndexBuffer(context.indexBuffer);
        geometry.setLayer(layer);
        // Group 60 sits between Clouds' 50 and Gradients' 70.
        geometry.attachToGroup(60);
        parent.addChild(leafNode);
    }
}
