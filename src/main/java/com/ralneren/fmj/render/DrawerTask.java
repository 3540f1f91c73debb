package com.ralneren.fmj.render;

/**
 * Replays setRenderer, which then applies directly to the renderer.
 */
final class DrawerTask implements Runnable {
    private GlWallpaperEngine owner;
    private RenderCallback renderer;

    DrawerTask(GlWallpaperEngine owner, RenderCallback renderer) {
        this.owner = owner;
        this.renderer = renderer;
    }

    @Override
    public final void run() {
        owner.setRenderer(renderer);
    }
}
