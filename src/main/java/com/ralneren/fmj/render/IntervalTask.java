package com.ralneren.fmj.render;

/**
 * Replays setInterval, which then applies directly to the renderer.
 */
final class IntervalTask implements Runnable {
    private GlWallpaperEngine owner;
    private int interval;

    IntervalTask(GlWallpaperEngine owner, int interval) {
        this.owner = owner;
        this.interval = interval;
    }

    @Override
    public final void run() {
        owner.setInterval(interval);
    }
}
