package com.ralneren.fmj.render;

/**
 * Replays setRenderMode, which then applies directly to the renderer.
 */
final class IntervalTask implements Runnable {
    private GlWallpaperEngine owner;
    private int renderMode;

    IntervalTask(GlWallpaperEngine owner, int renderMode) {
        this.owner = owner;
        this.renderMode = renderMode;
    }

    @Override
    public final void run() {
        owner.setRenderMode(renderMode);
    }
}
