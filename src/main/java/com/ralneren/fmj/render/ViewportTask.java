/*
 * Captures a six-size setEGLConfigChooser call made before the view exists and replays it through
 * the engine, which then passes the sizes straight to the view.
 */
package com.ralneren.fmj.render;

/**
 * Replays setEGLConfigChooser with its six sizes in the order they were captured.
 */
final class ViewportTask implements Runnable {
    private GlWallpaperEngine owner;

    /**
     * Bit counts per buffer, for example 5, 6, 5, 0, 16, 0 for RGB565 with a 16-bit depth buffer
     * and no stencil.
     */
    private int redSize;
    private int greenSize;
    private int blueSize;
    private int alphaSize;
    private int depthSize;
    private int stencilSize;

    ViewportTask(GlWallpaperEngine owner, int redSize, int greenSize, int blueSize, int alphaSize,
            int depthSize, int stencilSize) {
        this.owner = owner;
        this.redSize = redSize;
        this.greenSize = greenSize;
        this.blueSize = blueSize;
        this.alphaSize = alphaSize;
        this.depthSize = depthSize;
        this.stencilSize = stencilSize;
    }

    @Override
    public final void run() {
        owner.setEGLConfigChooser(redSize, greenSize, blueSize, alphaSize, depthSize, stencilSize);
    }
}
