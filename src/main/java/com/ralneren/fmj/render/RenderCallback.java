/*
 * Callbacks a renderer implements: GL surface creation and resize, per-frame drawing, and
 * teardown.
 */
package com.ralneren.fmj.render;

import javax.microedition.khronos.opengles.GL10;

public interface RenderCallback {

    public abstract void onDestroy();

    public abstract void onSurfaceCreated(GL10 gl);

    public abstract void onSurfaceChanged(GL10 gl, int width, int height);

    public abstract void drawFrame(GL10 gl);
}
