package com.ralneren.fmj.render;

import javax.microedition.khronos.opengles.GL11;

/**
 * GPU vertex buffer
 */
public final class VertexBuffer extends GpuBuffer {
    /**
     * Creates a new vertex buffer with the given capacity and usage.
     * @param capacity element count of the buffer
     * @param usage specifies buffer usage modes
     */
    public VertexBuffer(int capacity, BufferUsage usage) {
        // The backing size is capacity * 4 bytes, so a capacity of 256 gives 1024 bytes.
        super(capacity, capacity * 4, usage);
    }

    /**
     * @param gl class to access OpenGL ES 1.1 functionality
     */
    private void createBuffer(GL11 gl) {
        gl.glGenBuffers(1, this.handles, 0); //Create GPU buffers
        bind(gl);

        gl.glBufferData(GL11.GL_ARRAY_BUFFER, this.capacity, this.buffer, this.usage.glValue); //Upload buffer data
        // Leaves GL_ARRAY_BUFFER unbound after the upload.
        unbind(gl); /*Call unbind after gl calls*/
    }

    /*Deletes the buffer*/
    private void deleteBuffer(GL11 gl) {
        // Deletes only a created buffer. The reset handle lets the next bind create it again.
        if ((this.handles[0]) != 0) {
            gl.glDeleteBuffers(1, this.handles, 0);
            resetHandle();
        }
    }

    /**
     * Binds the buffer to the given OpenGL context by selecting it.
     *
     * After this is called, modifying methods apply to the given buffer.
     * @param gl the GL instance in which the buffer is bound.
     */
    public final void bind(GL11 gl) {
        // Upload happens only while the handle is 0. Later writes through VertexWriter do not
        // reach the GPU unless the handle is reset.
        if (this.handles[0] == 0) {
            gl.glGenBuffers(1, this.handles, 0);
            // The handle is now non-zero, so this call only binds, making glBufferData target the
            // new buffer.
            bind(gl);

            gl.glBufferData(GL11.GL_ARRAY_BUFFER, this.capacity, this.buffer, this.usage.glValue);
            unbind(gl);
        }

        gl.glBindBuffer(GL11.GL_ARRAY_BUFFER, this.handles[0]);
    }

    public static void unbind(GL11 gl) {
        gl.glBindBuffer(GL11.GL_ARRAY_BUFFER, 0);
    }
}
