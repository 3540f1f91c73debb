package com.ralneren.fmj.render;

import com.ralneren.fmj.FrameListener;

/**
 * Replayed by onSurfaceCreated once the renderer exists, so setConfig applies it instead of
 * queuing.
 */
final class QueuedConfig implements Runnable {
    private GlWallpaperEngine owner;
    private FrameListener config;

    QueuedConfig(GlWallpaperEngine owner, FrameListener config) {
        this.owner = owner;
        this.config = config;
    }

    @Override
    public final void run() {
        owner.setConfig(config);
    }
}
