package com.ralneren.fmj.render;

import android.opengl.GLUtils;

import javax.microedition.khronos.opengles.GL11;

/**
 * A carrier for texture resources.
 *
 *
 */

public final class GlTexture extends GlResource {
    private GlTexture() {
        super();
    }

    /**
     * Create a new texture resource bound to source.
     * @param source
     */
    public GlTexture(BitmapResource source) {
        super();


        this.source = source;
    }

    /**
     * Bind the texture.
     * @param gl
     */
    public final void bind(GL11 gl) {
        // Creation, parameter setup and upload run only while the handle is 0. The source is
        // released right after the upload.
        if (this.handle[0] == 0) {
            gl.glGenTextures(1, handle, 0); //Create a texture object
            // The handle is now non-zero, so this call only binds, making the parameters and
            // upload apply to the new texture.
            bind(gl);
            // Linear filtering both ways and repeat wrapping on both axes; only level 0 is
            // uploaded, with no mipmaps.
            gl.glTexParameterf(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
            gl.glTexParameterf(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
            gl.glTexParameterf(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL11.GL_REPEAT);
            gl.glTexParameterf(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL11.GL_REPEAT);
            GLUtils.texImage2D(GL11.GL_TEXTURE_2D, 0, source.getBitmap(), 0); //Upload bitmap
            source.recycle();
            // Leaves the target unbound; the bind below selects it again.
            unbind(gl); //Unbind when done
        }

        gl.glBindTexture(GL11.GL_TEXTURE_2D, handle[0]);
    }

    /**
     * Unbind the texture.
     * @param gl
     */
    public static void unbind(GL11 gl) {
        gl.glBindTexture(GL11.GL_TEXTURE_2D, 0);
    }

    /**
     * Creates an OpenGL texture.
     * <p/>
     * Note: It is assumed that an OpenGL context has been set when this method is called.
     * @param gl referenced
     */
    private void createTexture(GL11 gl) {
        // Same creation sequence as the first bind, including releasing the source.
        gl.glGenTextures(1, this.handle, 0); //Create a texture
        bind(gl);
        gl.glTexParameterf(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
        gl.glTexParameterf(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
        gl.glTexParameterf(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL11.GL_REPEAT);
        gl.glTexParameterf(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL11.GL_REPEAT);
        GLUtils.texImage2D(GL11.GL_TEXTURE_2D, 0, source.getBitmap(), 0); //Upload bitmap
        source.recycle();
        unbind(gl);
    }

    /**
     * Deletes an OpenGL texture.
     * <p/>
     * Note: It is assumed that an OpenGL context has been set when this method is called.
     */
    private void deleteTexture(GL11 gl) {
        if (this.handle[0] == 0) {
            gl.glDeleteTextures(1, this.handle, 0);
            this.invalidate();
        }
    }
}
