/*
 * Live wallpaper service whose onCreateEngine returns a new VanGoghEngineAdapter for every
 * request, passing itself so the adapter can reach the application context.
 */
package com.ralneren.vangogh;

import android.service.wallpaper.WallpaperService;

import com.ralneren.fmj.wallpaper.BaseWallpaperService;

public class VanGoghWallpaperService extends BaseWallpaperService {

    private static final String TAG = VanGoghWallpaperService.class.getSimpleName();

    private static boolean verbose;

    private static final boolean DEBUG = false;

    @Override
    public WallpaperService.Engine onCreateEngine() {
        return new VanGoghEngineAdapter(this);
    }
}
