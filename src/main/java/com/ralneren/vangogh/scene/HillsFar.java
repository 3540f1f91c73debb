/*
 * Adds the far-hills quad. It creates a leaf at (0.98, 0.265) and binds a triangle-fan geometry to
 * it through the engine's controller. HillsFarParams supplies all four coordinates, so it uses the
 * same four-slot layout as Gradients with no leading 0. It sets the GL layer named by
 * HillsFarParams.layer, 2 after initParams, and uses group 30. Each call adds a new leaf.
 */
package com.ralneren.vangogh.scene;

import com.ralneren.fmj.core.GroupNode;
import com.ralneren.fmj.core.LeafNode;
import com.ralneren.fmj.gl.GlLayerWrapper;
import com.ralneren.fmj.render.BufferRegistry;
import com.ralneren.fmj.render.GeometryNode;
import com.ralneren.fmj.render.PrimitiveType;
import com.ralneren.fmj.render.VertexBuffer;
import com.ralneren.vangogh.atlas.HillsFarParams;

public final class HillsFar extends Layer {
    public HillsFar(final LayerContext context) {
        super(context);
    }

    @Override
    public final void draw(final GroupNode parent) {
        final BufferRegistry bufferRegistry = context.getRenderer().getBufferRegistry();
        final LeafNode leafNode = new LeafNode("hills_far");
        // 1.96f * 0.5f gives 0.98 and 0.53f * 0.5f gives 0.265.
        leafNode.setPosition(1.96f * 0.5f, 0.53f * 0.5f);
        final GeometryNode geometry =
                (GeometryNode) context.engine.controller.createBinding(leafNode);
        geometry.setPrimitive(PrimitiveType.PT_TRIANGLE_FAN);
        final VertexBuffer vertexBuffer =
                context.quadMeshBuilder.createQuad(context.vertexFormat, HillsFarParams.uStart,
                        HillsFarParams.vStart, HillsFarParams.uEnd, HillsFarParams.vEnd, 1f,
                        bufferRegistry);
        final GlLayerWrapper layer = context.getLayer(HillsFarParams.layer);
        geometry.setVertexFormat(context.vertexFormat);
        geometry.setVertexBuffer(vertexBuffer);
        geometry.setIndexBuffer(context.indexBuffer);
        geometry.setLayer(layer);
        // Group 30 is the lowest number here after Background's 0.
        geometry.attachToGroup(30);
        parent.addChild(leafNode);
    }
}
