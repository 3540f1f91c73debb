/*
 * Abstract base over GlWallpaperService that adds only a private log tag, taken from the simple
 * class name, and a debug flag fixed at false.
 */
package com.ralneren.fmj.wallpaper;

import com.ralneren.fmj.render.GlWallpaperService;

public abstract class BaseWallpaperService extends GlWallpaperService {

    private static final String logTag = BaseWallpaperService.class.getSimpleName();

    private static final boolean debugEnabled = false;

}
