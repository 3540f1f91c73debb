package com.ralneren.fmj.render;

import app.drawer.lib.gl.FrameCallback;

/**
 * Replayed by onSurfaceCreated once the renderer exists, so setConfig applies it instead of
 * queuing.
 */
final class QueuedConfig implements Runnable {
    private GlWallpaperEngine owner;
    private FrameCallback config;

    QueuedConfig(GlWallpaperEngine owner, FrameCallback config) {
        this.owner = owner;
        this.config = config;
    }

    @Override
    public final void run() {
        owner.setConfig(config);
    }
}
