/*
 * GLView adapted to a wallpaper engine: it uses the engine's surface holder instead of its own,
 * and runs onDetachedFromWindow before the default surfaceDestroyed handling.
 */
package com.ralneren.fmj.render;

import android.content.Context;
import android.view.SurfaceHolder;

final class SurfaceRenderer extends GLView {
    private GlWallpaperEngine owner;

    SurfaceRenderer(GlWallpaperEngine owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public final SurfaceHolder getHolder() {
        /*Returns the engine's surface holder*/
        return owner.getSurfaceHolder();
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        /*Followed by the default callback*/
        onDetachedFromWindow();
        super.surfaceDestroyed(holder);
    }
}
