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
        // Written as half of 0.55, which gives x = 0.275; y stays at zero.
        leafNode.setPosition(0.55f * 0.5f, 0f);
        final GeometryNode path = (GeometryNode) context.engine.controller.createBinding(leafNode);
        path.setPrimitive(PrimitiveType.PT_TRIANGLE_FAN);
        // Uses atlas region C, a layer 2 region that is set in ParamDefaults.initParams.
        final VertexBuffer vertexBuffer =
                context.quadMeshBuilder.createQuad(context.vertexFormat, 0, UvRegionLowerC.uStart,
                        UvRegionLowerC.vStart, UvRegionLowerC.uEnd, 1f, bufferRegistry);
        final GlLayerWrapper blendMode = context.getLayer(UvRegionLowerC.layer);
        path.setVertexFormat(context.vertexFormat);
        path.setVertexBuffer(vertexBuffer);
        path.setIndexBuffer(context.indexBuffer);
        path.setLayer(blendMode);
        // Group 90 sits between GroundClose (80) and Moon (100).
        path.attachToGroup(90);
        parent.addChild(leafNode);
    }
}
