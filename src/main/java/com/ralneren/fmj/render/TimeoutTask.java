package com.ralneren.fmj.render;

/**
 * Replays setTimeout, which then applies directly to the renderer.
 */
final class TimeoutTask implements Runnable {
    private GlWallpaperEngine owner;
    private int timeout;

    TimeoutTask(GlWallpaperEngine owner, int timeout) {
        this.owner = owner;
        this.timeout = timeout;
    }

    @Override
    public final void run() {
        owner.setTimeout(timeout);
    }
}
