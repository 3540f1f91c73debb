package com.ralneren.fmj.render;

/**
 * Replays setFps, which then applies directly to the renderer.
 */
final class FpsTask implements Runnable {

    private GlWallpaperEngine owner;
    private int fps;

    FpsTask(GlWallpaperEngine owner, int fps) {
        this.owner = owner;
        this.fps = fps;
    }

    @Override
    public final void run() {
        owner.setFps(fps);
    }
}
