/*
 * Adds the moon quad: a leaf at (1.18, 0.68) and a triangle-fan geometry bound to it through the
 * engine's controller. The quad comes from UvRegionLowerO's three coordinates after a leading 0f,
 * on the GL layer that UvRegionLowerO.layer selects, 2 after initParams. It goes into group 100,
 * the highest group number among these layers, and each call adds one more leaf.
 */
package com.ralneren.vangogh.scene;

import com.ralneren.fmj.core.GroupNode;
import com.ralneren.fmj.core.LeafNode;
import com.ralneren.fmj.gl.GlLayerWrapper;
import com.ralneren.fmj.render.BufferRegistry;
import com.ralneren.fmj.render.GeometryNode;
import com.ralneren.fmj.render.PrimitiveType;
import com.ralneren.fmj.render.VertexBuffer;
import com.ralneren.vangogh.atlas.UvRegionLowerO;

public final class Moon extends Layer {
    public Moon(final LayerContext context) {
        super(context);
    }

    @Override
    public final void draw(final GroupNode parent) {
        final BufferRegistry bufferRegistry = context.getRenderer().getBufferRegistry();
        final LeafNode leafNode = new LeafNode("moon");
        // 2.36f * 0.5f gives 1.18 and 1.36f * 0.5f gives 0.68.
        leafNode.setPosition(2.36f * 0.5f, 1.36f * 0.5f);
        final GeometryNode geometry =
                (GeometryNode) context.engine.controller.createBinding(leafNode);
        geometry.setPrimitive(PrimitiveType.PT_TRIANGLE_FAN);
        final VertexBuffer vertexBuffer =
                context.quadMeshBuilder.createQuad(context.vertexFormat, 0f, UvRegionLowerO.uStart,
                        UvRegionLowerO.vStart, UvRegionLowerO.uEnd, 1f, bufferRegistry);
        final GlLayerWrapper layer = context.getLayer(UvRegionLowerO.layer);
        geometry.setVertexFormat(context.vertexFormat);
        geometry.setVertexBuffer(vertexBuffer);
        geometry.setIndexBuffer(context.indexBuffer);
        geometry.setLayer(layer);
        geometry.attachToGroup(100);
        parent.addChild(leafNode);
    }
}
