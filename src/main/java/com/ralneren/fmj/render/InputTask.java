package com.ralneren.fmj.render;

/**
 * Replays setOffsetHandler, which then applies directly to the renderer.
 */
final class InputTask implements Runnable {
    private GlWallpaperEngine owner;
    private EGLContextFactory handler;

    InputTask(GlWallpaperEngine owner, EGLContextFactory handler) {
        this.owner = owner;
        this.handler = handler;
    }

    @Override
    public final void run() {
        owner.setOffsetHandler(handler);
    }
}
