package com.ralneren.fmj.render;

/**
 * Replays setViewport with its six int arguments in the order they were captured. The field names
 * do not change what the renderer receives.
 */
final class ViewportTask implements Runnable {
    private GlWallpaperEngine owner;

    private int left;
    private int top;
    private int right;
    private int bottom;
    private int offsetX;
    private int offsetY;

    ViewportTask(GlWallpaperEngine owner, int left, int top, int right, int bottom, int offsetX, int offsetY) {
        this.owner = owner;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public final void run() {
        owner.setViewport(left, top, right, bottom, offsetX, offsetY);
    }
}
