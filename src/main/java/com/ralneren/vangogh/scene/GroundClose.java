/*
 * Adds the near-ground quad: a leaf at (0.13, 0) with a geometry node bound through the engine's
 * controller. The geometry is a triangle fan built from UvRegionLowerQ's three coordinates after a
 * leading 0, set on the GL layer that UvRegionLowerQ.layer selects (3 after initParams), and
 * placed in group 80. Each call adds another leaf under the parent.
 */
package com.ralneren.vangogh.scene;

import com.ralneren.fmj.core.GroupNode;
import com.ralneren.fmj.core.LeafNode;
import com.ralneren.fmj.gl.GlLayerWrapper;
import com.ralneren.fmj.render.BufferRegistry;
import com.ralneren.fmj.render.GeometryNode;
import com.ralneren.fmj.render.PrimitiveType;
import com.ralneren.fmj.render.VertexBuffer;
import com.ralneren.vangogh.atlas.UvRegionLowerQ;

public final class GroundClose extends Layer {
    public GroundClose(final LayerContext context) {
        super(context);
    }

    @Override
    public final void draw(final GroupNode parent) {
        final BufferRegistry bufferRegistry = context.getRenderer().getBufferRegistry();
        final LeafNode leafNode = new LeafNode("ground_close");
        // 0.26f * 0.5f folds to 0.13 at compile time.
        leafNode.setPosition(0.26f * 0.5f, 0f);
        final GeometryNode geometry =
                (GeometryNode) context.engine.controller.createBinding(leafNode);
        geometry.setPrimitive(PrimitiveType.PT_TRIANGLE_FAN);
        final VertexBuffer vertexBuffer =
                context.quadMeshBuilder.createQuad(context.vertexFormat, 0, UvRegionLowerQ.uStart,
                        UvRegionLowerQ.vStart, UvRegionLowerQ.uEnd, 1f, bufferRegistry);
        final GlLayerWrapper layer = context.getLayer(UvRegionLowerQ.layer);
        geometry.setVertexFormat(context.vertexFormat);
        geometry.setVertexBuffer(vertexBuffer);
        geometry.setIndexBuffer(context.indexBuffer);
        geometry.setLayer(layer);
        // Group 80 places it between Gradients' 70 and Cypress's 90 in the group numbers used
        // here.
        geometry.attachToGroup(80);
        parent.addChild(leafNode);
    }
}
