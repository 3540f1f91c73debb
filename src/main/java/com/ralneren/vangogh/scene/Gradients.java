/*
 * Adds five gradient quads, one for each atlas region D, G, I, K and M. draw fetches the engine's
 * controller once as a RenderQueue and passes it to drawGradient for each region. drawGradient
 * builds a positioned leaf, binds a triangle-fan geometry to it through that queue, and attaches
 * it to group 70 under the parent. The leaves are added in call order, and each draw call creates
 * five new nodes.
 */
package com.ralneren.vangogh.scene;

import com.ralneren.fmj.core.GroupNode;
import com.ralneren.fmj.core.LeafNode;
import com.ralneren.fmj.gl.GlLayerWrapper;
import com.ralneren.fmj.render.BufferRegistry;
import com.ralneren.fmj.render.GeometryNode;
import com.ralneren.fmj.render.PrimitiveType;
import com.ralneren.fmj.render.RenderQueue;
import com.ralneren.fmj.render.VertexBuffer;
import com.ralneren.vangogh.atlas.UvRegionLowerD;
import com.ralneren.vangogh.atlas.UvRegionLowerG;
import com.ralneren.vangogh.atlas.UvRegionLowerI;
import com.ralneren.vangogh.atlas.UvRegionLowerK;
import com.ralneren.vangogh.atlas.UvRegionLowerM;

public final class Gradients extends Layer {
    public Gradients(final LayerContext context) {
        super(context);
    }

    /**
     * Takes the four coordinate slots directly: a region with a vEnd passes all four, and one
     * without passes 0f first. x and y place the leaf, and every gradient passes 1f as the last
     * createQuad argument.
     */
    private void drawGradient(final String name, final RenderQueue renderQueue,
                              final GroupNode parent, final int layerIndex, final float uStart,
                              final float vStart, final float uEnd, final float vEnd,
                              final float x, final float y) {
        final BufferRegistry bufferRegistry = context.getRenderer().getBufferRegistry();
        // The layer is resolved from the region's own layer field, so each gradient may use a
        // different GL layer index.
        final GlLayerWrapper layer = context.getLayer(layerIndex);
        final LeafNode leafNode = new LeafNode(name);
        leafNode.setPosition(x, y);
        // Binds through the passed queue rather than re-reading context; draw hands in
        // context.engine.controller.
        final GeometryNode geometry = (GeometryNode) renderQueue.createBinding(leafNode);
        geometry.setPrimitive(PrimitiveType.PT_TRIANGLE_FAN);
        final VertexBuffer vertexBuffer =
                context.quadMeshBuilder.createQuad(context.vertexFormat, uStart, vStart, uEnd,
                        vEnd, 1f, bufferRegistry);
        geometry.setVertexFormat(context.vertexFormat);
        geometry.setVertexBuffer(vertexBuffer);
        geometry.setIndexBuffer(context.indexBuffer);
        geometry.setLayer(layer);
        // All five gradients share group 70.
        geometry.attachToGroup(70);
        parent.addChild(leafNode);
    }

    @Override
    public final void draw(final GroupNode parent) {
        final RenderQueue renderQueue = context.engine.controller;
        // x is given as double a half: 1.04f * 0.5f yields 0.52.
        drawGradient("g1_over_big", renderQueue, parent, UvRegionLowerD.layer,
                UvRegionLowerD.uStart, UvRegionLowerD.vStart, UvRegionLowerD.uEnd,
                UvRegionLowerD.vEnd, 1.04f * 0.5f, 0.64f);
        drawGradient("g2_big_middle", renderQueue, parent, UvRegionLowerG.layer,
                UvRegionLowerG.uStart, UvRegionLowerG.vStart, UvRegionLowerG.uEnd,
                UvRegionLowerG.vEnd, 0.99f * 0.5f, 0.385f);
        drawGradient("g4_leftmost", renderQueue, parent, UvRegionLowerI.layer,
                UvRegionLowerI.uStart, UvRegionLowerI.vStart, UvRegionLowerI.uEnd,
                UvRegionLowerI.vEnd, 0.28f * 0.5f, 0.51f);
        // K carries no vEnd, so 0f fills the first slot and K's three values move one place right.
        drawGradient("g6_moon_up", renderQueue, parent, UvRegionLowerK.layer, 0f,
                UvRegionLowerK.uStart, UvRegionLowerK.vStart, UvRegionLowerK.uEnd, 1.76f * 0.5f,
                0.86f);
        drawGradient("g8_cypress_right", renderQueue, parent, UvRegionLowerM.layer,
                UvRegionLowerM.uStart, UvRegionLowerM.vStart, UvRegionLowerM.uEnd,
                UvRegionLowerM.vEnd, 1.08f * 0.5f, 0.93f);
    }
}
