package com.ralneren.fmj.render;

import javax.microedition.khronos.opengles.GL11;

/**
 * GPU index buffer
 */
public final class IndexBuffer extends GpuBuffer {

    /**
     * Creates a new index buffer with the given capacity and usage.
     * @param capacity element count of the buffer
     * @param usage specifies buffer usage modes
     */
    public IndexBuffer(int capacity, BufferUsage usage) {
        // The backing size is capacity * 4 bytes, so a capacity of 100 gives 400 bytes.
        super(capacity, capacity * 4, usage);
    }

    /**
     * @param index index to write
     * @param value index value
     */
    public final void putIndex(int index, short value) {
        // Absolute put, so the buffer position is unchanged. For example, index 5 with a sizeBytes
        // of 2 writes at byte 10.
        buffer.putShort(AttributeType.AT_SHORT1.sizeBytes * index, value); /*Puts an index as a short at an offset of index*sizeofshort*/
    }

    /**
     * @return the number of 16-bit indices the buffer holds, its byte capacity divided by the
     * size of a short
     */
    public final int getIndexCount() {
        return capacity / AttributeType.AT_SHORT1.sizeBytes;
    }

    /*Binds an OpenGL buffer; creates it if it does not exist*/
    public final void bind(GL11 gl) {
        // Upload happens only while the handle is 0. Later putIndex writes do not reach the GPU
        // unless the handle is reset.
        if (handles[0] == 0) { /*Create and upload data*/
            gl.glGenBuffers(1, handles, 0);
            // The handle is now non-zero, so this call only binds, making glBufferData target the
            // new buffer.
            bind(gl);
            gl.glBufferData(GL11.GL_ELEMENT_ARRAY_BUFFER, capacity, buffer, usage.glValue);
            // Leaves the target unbound; the bind below selects it again.
            unbind(gl);
        }

        gl.glBindBuffer(GL11.GL_ELEMENT_ARRAY_BUFFER, handles[0]); /*Bind*/
    }

    /**
     * Unbinds an index buffer from the GL context.
     * @param gl the GL instance through which the buffer is unbound.
     */
    public static void unbind(GL11 gl) {
        gl.glBindBuffer(GL11.GL_ELEMENT_ARRAY_BUFFER, 0);
    }

    /**
     * @param gl class to access OpenGL ES 1.1 functionality
     */
    private void createBuffer(GL11 gl) {
        // Same creation sequence as the first bind.
        gl.glGenBuffers(1, handles, 0); /*Create GPU buffer*/
        bind(gl);
        gl.glBufferData(GL11.GL_ELEMENT_ARRAY_BUFFER, capacity, buffer, usage.glValue); /*Push buffer to GPU*/
        unbind(gl);
    }

    /*Deletes the buffer*/
    private void deleteBuffer(GL11 gl) {
        // Deletes only a created buffer. The reset handle lets the next bind create it again.
        if ((handles[0]) != 0) {
            gl.glDeleteBuffers(1, handles, 0);
            resetHandle();
        }
    }
}
