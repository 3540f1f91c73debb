package com.ralneren.fmj.render;

/**
 * Replays setDrawer, which then applies directly to the renderer.
 */
final class DrawerTask implements Runnable {
    private GlWallpaperEngine owner;
    private RenderCallback drawer;

    DrawerTask(GlWallpaperEngine owner, RenderCallback drawer) {
        this.owner = owner;
        this.drawer = drawer;
    }

    @Override
    public final void run() {
        owner.setDrawer(drawer);
    }
}
