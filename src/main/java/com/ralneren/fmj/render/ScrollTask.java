package com.ralneren.fmj.render;

/**
 * Replays setEGLWindowSurfaceFactory, which then applies directly to the renderer once it exists.
 */
final class ScrollTask implements Runnable {
    private GlWallpaperEngine owner;
    private EGLWindowSurfaceFactory factory;

    ScrollTask(GlWallpaperEngine owner, EGLWindowSurfaceFactory factory) {
        this.owner = owner;
        this.factory = factory;
    }

    @Override
    public final void run() {
        owner.setEGLWindowSurfaceFactory(factory);
    }
}
