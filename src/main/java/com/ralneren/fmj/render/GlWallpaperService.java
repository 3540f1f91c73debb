/*
 * Abstract WallpaperService base whose instance the engine passes to its view as Context.
 */
package com.ralneren.fmj.render;

import android.service.wallpaper.WallpaperService;

public abstract class GlWallpaperService extends WallpaperService {
}
