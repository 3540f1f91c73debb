package com.ralneren.fmj.render;

/**
 * Replays setDebugFlags, which then applies directly to the renderer.
 */
final class FpsTask implements Runnable {

    private GlWallpaperEngine owner;
    private int debugFlags;

    FpsTask(GlWallpaperEngine owner, int debugFlags) {
        this.owner = owner;
        this.debugFlags = debugFlags;
    }

    @Override
    public final void run() {
        owner.setDebugFlags(debugFlags);
    }
}
