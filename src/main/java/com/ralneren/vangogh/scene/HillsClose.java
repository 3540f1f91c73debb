/*
 * Adds the near-hills quad. Unlike the region-based layers, it reads HillsCloseParams, whose
 * public statics initParams fills. It creates a leaf at (0.41, 0.18), binds a triangle-fan
 * geometry to it through the engine's controller, builds the quad from three coordinates after a
 * leading 0, and puts it in group 40. If initParams hasn't run, every coordinate and the layer are
 * 0.
 */
package com.ralneren.vangogh.scene;

import com.ralneren.fmj.core.GroupNode;
import com.ralneren.fmj.core.LeafNode;
import com.ralneren.fmj.gl.GlLayerWrapper;
import com.ralneren.fmj.render.BufferRegistry;
import com.ralneren.fmj.render.GeometryNode;
import com.ralneren.fmj.render.PrimitiveType;
import com.ralneren.fmj.render.VertexBuffer;
import com.ralneren.vangogh.atlas.HillsCloseParams;

public final class HillsClose extends Layer {
    public HillsClose(final LayerContext context) {
        super(context);
    }

    @Override
    public final void draw(final GroupNode parent) {
        final BufferRegistry bufferRegistry = context.getRenderer().getBufferRegistry();
        final LeafNode leafNode = new LeafNode("hills_close");
        // Halved constants: 0.82f * 0.5f gives 0.41 and 0.36f * 0.5f gives 0.18.
        leafNode.setPosition(0.82f * 0.5f, 0.36f * 0.5f);
        final GeometryNode geometry =
                (GeometryNode) context.engine.controller.createBinding(leafNode);
        geometry.setPrimitive(PrimitiveType.PT_TRIANGLE_FAN);
        // HillsCloseParams has no vEnd, so 0 leads and its three values fill the later slots.
        final VertexBuffer vertexBuffer =
                context.quadMeshBuilder.createQuad(context.vertexFormat, 0,
                        HillsCloseParams.uStart, HillsCloseParams.vStart,
                        HillsCloseParams.uEnd, 1f, bufferRegistry);
        // The layer value selects the GL layer, as in the region-based layers.
        final GlLayerWrapper layer = context.getLayer(HillsCloseParams.layer);
        geometry.setVertexFormat(context.vertexFormat);
        geometry.setVertexBuffer(vertexBuffer);
        geometry.setIndexBuffer(context.indexBuffer);
        geometry.setLayer(layer);
        // Group 40 lies just above HillsFar's 30 and below Clouds' 50.
        geometry.attachToGroup(40);
        parent.addChild(leafNode);
    }
}
