package com.ralneren.fmj.render;

/**
 * Replays setEGLClientVersion, which then applies directly to the renderer.
 */
final class TimeoutTask implements Runnable {
    private GlWallpaperEngine owner;
    private int version;

    TimeoutTask(GlWallpaperEngine owner, int version) {
        this.owner = owner;
        this.version = version;
    }

    @Override
    public final void run() {
        owner.setEGLClientVersion(version);
    }
}
