package com.ralneren.fmj.render;

import java.nio.ByteBuffer;

/**
 * Writes vertex attributes into a vertex buffer.
 */

public final class VertexWriter {
    /**
     * All writes are absolute puts at stride * index + attribute offset, so the buffer position is
     * never moved. setup must be called before any put.
     */
    private VertexBuffer vertexBuffer;
    private VertexLayout attributes;
    private ByteBuffer buffer;

    /**
     * Create an empty writer.
     */
    public VertexWriter() {
    }

    private VertexWriter(VertexBuffer vb, VertexLayout va) {
        super();
        this.setup(vb, va);
    }

    private void putColor(int index, float r, float g, float b, float a) {
        // With stride 20 and color offset 8, vertex 3's color starts at byte 68.
        int offset = (this.attributes.getStride() * index) + this.attributes.getColorOffset();
        // Values 0..1 scale to 0..255. 1.0 becomes 255, stored as byte -1, which has the same
        // bits. Inputs above 1 wrap: 1.5 gives 382, stored as 126.
        this.buffer.put(offset, (byte) (r * 255.0F)); /*Write color components to color attribute*/

        offset += AttributeType.AT_UBYTE1.sizeBytes; //Bump by one
        this.buffer.put(offset, (byte) (g * 255.0F));

        offset += AttributeType.AT_UBYTE1.sizeBytes;
        this.buffer.put(offset, (byte) (b * 255.0F));

        offset += AttributeType.AT_UBYTE1.sizeBytes;
        this.buffer.put(offset, (byte) (a * 255.0F));
    }

    /**
     * Put a position in the buffer.
     *
     * @param index
     * @param x
     * @param y
     */
    public final void putPosition(int index, float x, float y) {
        int offset = (this.attributes.getStride() * index) + this.attributes.getPositionOffset(); //Find vertex
        this.buffer.putFloat(offset, x);
        // y follows x by the size of one float.
        this.buffer.putFloat(offset + AttributeType.AT_FLOAT1.sizeBytes, y); //Correct size offset
    }

    /**
     * Start writing into the specified source buffer.
     *
     * @param vb
     * @param va
     */
    public final void setup(VertexBuffer vb, VertexLayout va) {
        this.vertexBuffer = vb;
        this.attributes = va;
        // Shares the vertex buffer's own ByteBuffer, so writes land directly in the data that bind
        // uploads.
        this.buffer = this.vertexBuffer.getBuffer(); /*Retrieves a reference to the buffer*/
    }

    public final void putTexCoord(int index, float u, float v) {
        // Same addressing as putPosition, using the tex-coord offset.
        int offset = (this.attributes.getStride() * index) + this.attributes.getTexCoordOffset();
        this.buffer.putFloat(offset, u);
        this.buffer.putFloat(offset + AttributeType.AT_FLOAT1.sizeBytes, v);
    }
}
