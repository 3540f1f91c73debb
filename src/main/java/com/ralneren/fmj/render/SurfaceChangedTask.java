/*
 * Captures an onSurfaceChanged call made before the view exists; replay re-enters
 * GlWallpaperEngine.onSurfaceChanged, which then forwards holder, format and size to the view.
 */
package com.ralneren.fmj.render;

import android.view.SurfaceHolder;

final class SurfaceChangedTask implements Runnable {
    private GlWallpaperEngine owner;

    private SurfaceHolder holder;
    private int format;
    private int width;
    private int height;

    SurfaceChangedTask(GlWallpaperEngine owner, SurfaceHolder holder, int format, int width, int height) {
        this.owner = owner;
        this.holder = holder;
        this.format = format;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void run() {
        owner.onSurfaceChanged(holder, format, width, height);
    }
}
