/*
 * Scene layer that places six textured sprites, each a leaf node carrying a quad cut from an atlas
 * region. draw creates the nodes, binds each to geometry through the engine's render queue, and
 * adds them as children of the given group in call order. Every quad shares the context's vertex
 * format and index buffer, but each gets its own registered vertex buffer.
 */
package com.ralneren.vangogh.scene;

import com.ralneren.fmj.core.GroupNode;
import com.ralneren.fmj.core.LeafNode;
import com.ralneren.fmj.render.BufferRegistry;
import com.ralneren.fmj.render.GeometryNode;
import com.ralneren.fmj.render.PrimitiveType;
import com.ralneren.fmj.render.RenderQueue;
import com.ralneren.fmj.render.VertexBuffer;
import com.ralneren.fmj.gl.GlLayerWrapper;
import com.ralneren.vangogh.atlas.UvRegionLowerE;
import com.ralneren.vangogh.atlas.UvRegionLowerF;
import com.ralneren.vangogh.atlas.UvRegionLowerH;
import com.ralneren.vangogh.atlas.UvRegionLowerJ;
import com.ralneren.vangogh.atlas.UvRegionLowerL;
import com.ralneren.vangogh.atlas.UvRegionLowerN;

public final class TreeSprites extends Layer {
    public TreeSprites(final LayerContext context) {
        super(context);
    }
    
    /**
     * Builds one sprite. The node is placed at (x, y), and its quad is built at scale 1 from the
     * given region, so its first corner sits at the node position.
     */
    private void addQuad(final String name, final RenderQueue renderQueue, final GroupNode groupNode, final int layerIndex, final float uStart,
            final float vStart, final float width, final float height, final float x, final float y) {
        final BufferRegistry bufferRegistry = context.getRenderer().getBufferRegistry();
        final GlLayerWrapper layer = context.getLayer(layerIndex);
        
        final LeafNode node = new LeafNode(name);
        node.setPosition(x, y);
        
        // The cast requires the render queue to bind leaf nodes to GeometryNode; any other binding
        // type throws ClassCastException.
        final GeometryNode geometry = (GeometryNode) renderQueue.createBinding(node);
        
        // A triangle fan over the four corners draws the rectangle as two triangles.
        geometry.setPrimitive(PrimitiveType.PT_TRIANGLE_FAN);
        
        final VertexBuffer vertexBuffer = context.quadMeshBuilder.createQuad(context.vertexFormat, uStart, vStart, width, height, 1.0f, bufferRegistry);
        
        geometry.setVertexFormat(context.vertexFormat);
        geometry.setVertexBuffer(vertexBuffer);
        
        geometry.setIndexBuffer(context.indexBuffer);
        
        geometry.setLayer(layer);
        geometry.attachToGroup(10);
        
        groupNode.addChild(node);
    }
    
    @Override
    public final void draw(final GroupNode groupNode) {
        // The engine's controller serves as the render queue that creates geometry bindings for
        // the new nodes.
        final RenderQueue renderQueue = context.engine.controller;
        
        // Each region's layer index picks the GL layer for its geometry. The last two arguments
        // are the node's x and y.
        addQuad("g3_cypress_left", renderQueue, groupNode, UvRegionLowerH.layer, UvRegionLowerH.uStart, UvRegionLowerH.vStart,
                UvRegionLowerH.uEnd, UvRegionLowerH.vEnd, 0.25f, 0.48f);
        addQuad("g5_moon_close", renderQueue, groupNode, UvRegionLowerJ.layer, UvRegionLowerJ.uStart, UvRegionLowerJ.vStart,
                UvRegionLowerJ.uEnd, UvRegionLowerJ.vEnd, 1.025f, 0.70f);
        addQuad("g7_up", renderQueue, groupNode, UvRegionLowerL.layer, UvRegionLowerL.uStart, UvRegionLowerL.vStart, UvRegionLowerL.uEnd, UvRegionLowerL.vEnd,
                0.65f, 0.92f);
        addQuad("g9_cypress_top_right", renderQueue, groupNode, UvRegionLowerN.layer, UvRegionLowerN.uStart,
                UvRegionLowerN.vStart, UvRegionLowerN.uEnd, UvRegionLowerN.vEnd, 0.38f, 0.79f);
        addQuad("g10_over_cypress", renderQueue, groupNode, UvRegionLowerE.layer, UvRegionLowerE.uStart, UvRegionLowerE.vStart,
                UvRegionLowerE.uEnd, UvRegionLowerE.vEnd, 0.38f, 0.95f);
        addQuad("g11_top_left", renderQueue, groupNode, UvRegionLowerF.layer, UvRegionLowerF.uStart, UvRegionLowerF.vStart, UvRegionLowerF.uEnd,
                UvRegionLowerF.vEnd, 0.18f, 0.90f);
    }
}
