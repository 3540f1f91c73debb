package com.ralneren.fmj.render;

/**
 * Replays setPreserveContext, which then applies directly to the renderer once it exists.
 */
final class PreserveContextTask implements Runnable {
    private GlWallpaperEngine owner;
    private boolean preserveContext;

    PreserveContextTask(GlWallpaperEngine owner, boolean preserveContext) {
        this.owner = owner;
        this.preserveContext = preserveContext;
    }

    @Override
    public final void run() {
        owner.setPreserveContext(preserveContext);
    }
}
