package com.ralneren.fmj.render;

/**
 * Calls owner.glView directly, so it must run only after the renderer is set.
 */
final class VisibilityTask implements Runnable {
    private GlWallpaperEngine owner;
    private boolean visible;

    VisibilityTask(GlWallpaperEngine owner, boolean visible) {
        this.owner = owner;
        this.visible = visible;
    }

    @Override
    public final void run() {
        // Same mapping as onVisibilityChanged.
        if (visible) {
            owner.glView.onResume();
        } else {
            owner.glView.onPause();
        }
    }
}
