package com.ralneren.fmj.render;

/**
 * Replays setEGLConfigChooser, which then applies directly to the renderer once it exists.
 */
final class PreserveContextTask implements Runnable {
    private GlWallpaperEngine owner;
    private boolean needDepth;

    PreserveContextTask(GlWallpaperEngine owner, boolean needDepth) {
        this.owner = owner;
        this.needDepth = needDepth;
    }

    @Override
    public final void run() {
        owner.setEGLConfigChooser(needDepth);
    }
}
