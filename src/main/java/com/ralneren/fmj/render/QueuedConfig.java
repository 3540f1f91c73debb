package com.ralneren.fmj.render;

import com.ralneren.fmj.FrameListener;

/**
 * Replayed by onSurfaceCreated once the renderer exists, so setFrameListener applies it instead
 * of queuing.
 */
final class QueuedConfig implements Runnable {
    private GlWallpaperEngine owner;
    private FrameListener frameListener;

    QueuedConfig(GlWallpaperEngine owner, FrameListener frameListener) {
        this.owner = owner;
        this.frameListener = frameListener;
    }

    @Override
    public final void run() {
        owner.setFrameListener(frameListener);
    }
}
