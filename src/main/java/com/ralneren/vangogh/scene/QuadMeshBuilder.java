/*
 * Fills static four-vertex buffers that describe textured rectangles for the scene. Each builder
 * creates a buffer sized by the layout stride and registers it, then computes corner texture
 * coordinates and positions. It writes the four corners in order around the rectangle, starting at
 * the origin, through one shared VertexWriter. Because setup repoints that writer on every call,
 * calls on one instance must not overlap.
 */
package com.ralneren.vangogh.scene;

import com.ralneren.fmj.render.BufferRegistry;
import com.ralneren.fmj.render.BufferUsage;
import com.ralneren.fmj.render.VertexBuffer;
import com.ralneren.fmj.render.VertexLayout;
import com.ralneren.fmj.render.VertexWriter;

public class QuadMeshBuilder {
    /**
     * Repointed by setup at each new buffer before any vertex is written.
     */
    private VertexWriter vertexWriter = new VertexWriter();
    
    private int textureWidth = 1024;
    private int textureHeight = 1024;
    
    private int referenceHeight = 720;
    /**
     * Field initialisers run in textual order, so this and the next value derive from the sizes
     * above: 1/720 ≈ 0.00139, and 1024/720 ≈ 1.422.
     */
    private float invReferenceHeight = 1.0f / referenceHeight;
    private float aspectRatio = (float) textureHeight / referenceHeight;
    
    /**
     * Takes a pixel rectangle within the 1024-square texture and flips v because pixel rows count
     * from the top. For example x=256, y=0, wd=512, ht=256 gives u from 0.25 to 0.75, vStart=1 and
     * vEnd=0.75.
     */
    private VertexBuffer buildTextureQuad(final VertexLayout vertexLayout, final int x, final int y,
                                          final int wd, final int ht, final float scale, final BufferRegistry bufferRegistry) {
        final VertexBuffer vertexBuffer = new VertexBuffer(vertexLayout.getStride(), BufferUsage.BU_STATIC);
        bufferRegistry.register(vertexBuffer);
        
        final float uStart = (float) x / textureWidth;
        final float uEnd = uStart + (float) wd / textureWidth;
        final float vStart = 1 - (float) y / textureHeight;
        final float vEnd = vStart - (float) ht / textureHeight;
        assert uStart <= uEnd;
        assert vEnd <= vStart;
        
        // Scale to virtual screen size.
        final float wf = invReferenceHeight * scale * wd;
        final float hf = invReferenceHeight * scale * ht;
        
        vertexWriter.setup(vertexBuffer, vertexLayout);
        // The origin corner takes (uStart, vEnd), the lower edge of the region after the v flip.
        vertexWriter.putPosition(0, 0, 0);
        vertexWriter.putTexCoord(0, uStart, vEnd);
        vertexWriter.putPosition(1, wf, 0);
        vertexWriter.putTexCoord(1, uEnd, vEnd);
        vertexWriter.putPosition(2, wf, hf);
        vertexWriter.putTexCoord(2, uEnd, vStart);
        vertexWriter.putPosition(3, 0, hf);
        vertexWriter.putTexCoord(3, uStart, vStart);
        
        return vertexBuffer;
    }
    
    /**
     * Takes coordinates already normalised to the texture, with no v flip. Sizes are scaled by
     * aspectRatio, so wd=0.5 at scale 1 gives 0.5 × 1.422 ≈ 0.711, the same size as 512 pixels in
     * buildTextureQuad.
     */
    private VertexBuffer buildQuad(final VertexLayout vertexLayout, final float x, final float y,
                                   final float wd, final float ht, final float scale, final BufferRegistry bufferRegistry) {
        final VertexBuffer vertexBuffer = new VertexBuffer(vertexLayout.getStride(), BufferUsage.BU_STATIC);
        bufferRegistry.register(vertexBuffer);
        
        final float uStart = x;
        final float uEnd = uStart + wd;
        final float vStart = y;
        final float vEnd = vStart + ht;
        assert uStart <= uEnd;
        assert vStart <= vEnd;
        
        // Scale to virtual screen size.
        final float finalScale = aspectRatio * scale;
        final float wf = finalScale * wd;
        final float hf = finalScale * ht;
        
        // With recenter at 0 both offsets are zero, so the first corner sits exactly at the owning
        // node's origin.
        final float recenter = 0.0f;
        final float recenterY = -hf * recenter;
        final float recenterX = -wf * recenter;
        
        vertexWriter.setup(vertexBuffer, vertexLayout);
        vertexWriter.putPosition(0, recenterX, recenterY);
        vertexWriter.putTexCoord(0, uStart, vStart);
        vertexWriter.putPosition(1, wf, recenterY);
        vertexWriter.putTexCoord(1, uEnd, vStart);
        vertexWriter.putPosition(2, wf, hf);
        vertexWriter.putTexCoord(2, uEnd, vEnd);
        vertexWriter.putPosition(3, recenterX, hf);
        vertexWriter.putTexCoord(3, uStart, vEnd);
        
        return vertexBuffer;
    }
    
    /**
     * Public counterpart with the same arithmetic as buildQuad, used by layers such as
     * TreeSprites. Here vertex 0 takes (uStart, vStart), and v grows upward with the position.
     */
    public final VertexBuffer createQuad(final VertexLayout vertexLayout, final float x, final float y,
                                         final float wd, final float ht, final float scale, final BufferRegistry bufferRegistry) {
        final VertexBuffer vertexBuffer = new VertexBuffer(vertexLayout.getStride(), BufferUsage.BU_STATIC);
        bufferRegistry.register(vertexBuffer);
        
        final float uStart = x;
        final float uEnd = uStart + wd;
        final float vStart = y;
        final float vEnd = vStart + ht;
        assert uStart <= uEnd;
        assert vStart <= vEnd;
        
        // Scale to virtual screen size.
        final float finalScale = aspectRatio * scale;
        final float wf = finalScale * wd;
        final float hf = finalScale * ht;
        
        final float recenter = 0.0f;
        final float recenterY = -hf * recenter;
        final float recenterX = -wf * recenter;
        
        vertexWriter.setup(vertexBuffer, vertexLayout);
        vertexWriter.putPosition(0, recenterX, recenterY);
        vertexWriter.putTexCoord(0, uStart, vStart);
        vertexWriter.putPosition(1, wf, recenterY);
        vertexWriter.putTexCoord(1, uEnd, vStart);
        vertexWriter.putPosition(2, wf, hf);
        vertexWriter.putTexCoord(2, uEnd, vEnd);
        vertexWriter.putPosition(3, recenterX, hf);
        vertexWriter.putTexCoord(3, uStart, vEnd);
        
        return vertexBuffer;
    }
}
