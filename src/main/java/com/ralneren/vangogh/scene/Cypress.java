/*
 * Adds the cypress quad: a leaf at x 0.275, y 0 and a triangle-fan geometry bound through the
 * engine's controller. The quad is built from UvRegionLowerC's three coordinates after a leading
 * 0, on the GL layer picked by UvRegionLowerC.layer, which initParams sets to 2. It goes into
 * group 90, the second-highest group number after Moon's 100.
 */
package com.ralneren.vangogh.scene;

import com.ralneren.fmj.core.GroupNode;
import com.ralneren.fmj.core.LeafNode;
import com.ralneren.fmj.gl.GlLayerWrapper;
import com.ralneren.fmj.render.BufferRegistry;
import com.ralneren.fmj.render.GeometryNode;
import com.ralneren.fmj.render.PrimitiveType;
import com.ralneren.fmj.render.VertexBuffer;
import com.ralneren.vangogh.atlas.UvRegionLowerC;

public final class Cypress extends Layer {
    public Cypress(final LayerContext context) {
        super(context);
    }

    @Override
    public final void draw(final GroupNode parent) {
        final BufferRegistry bufferRegistry = context.getRenderer().getBufferRegistry();
        final LeafNode leafNode = new LeafNode("cypress");
        // 0.55f * 0.5f is a constant expression, folded to 0.275 when compiled.
        leafNode.setPosition(0.55f * 0.5f, 0f);
        final GeometryNode geometry =
                (GeometryNode) context.engine.controller.createBinding(leafNode);
        geometry.setPrimitive(PrimitiveType.PT_TRIANGLE_FAN);
        final VertexBuffer vertexBuffer =
                context.quadMeshBuilder.createQuad(context.vertexFormat, 0, UvRegionLowerC.uStart,
                        UvRegionLowerC.vStart, UvRegionLowerC.uEnd, 1f, bufferRegistry);
        final GlLayerWrapper layer = context.getLayer(UvRegionLowerC.layer);
        geometry.setVertexFormat(context.vertexFormat);
        geometry.setVertexBuffer(vertexBuffer);
        geometry.setIndexBuffer(context.indexBuffer);
        geometry.setLayer(layer);
        // Group 90; only Moon's 100 is higher among these layers.
        geometry.attachToGroup(90);
        parent.addChild(leafNode);
    }
}
