package com.ralneren.fmj.render;

/**
 * Replays setEGLContextFactory, which then applies directly to the renderer.
 */
final class InputTask implements Runnable {
    private GlWallpaperEngine owner;
    private EGLContextFactory factory;

    InputTask(GlWallpaperEngine owner, EGLContextFactory factory) {
        this.owner = owner;
        this.factory = factory;
    }

    @Override
    public final void run() {
        owner.setEGLContextFactory(factory);
    }
}
