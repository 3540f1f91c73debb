package com.ralneren.fmj.render;

/**
 * Replays setScroller, which then applies directly to the renderer once it exists.
 */
final class ScrollTask implements Runnable {
    private GlWallpaperEngine owner;
    private EGLWindowSurfaceFactory scroller;

    ScrollTask(GlWallpaperEngine owner, EGLWindowSurfaceFactory scroller) {
        this.owner = owner;
        this.scroller = scroller;
    }

    @Override
    public final void run() {
        owner.setScroller(scroller);
    }
}
