/*
 * Wallpaper engine that installs, at construction, a VanGoghEngine built from the service's
 * application context and the inherited sceneRenderer as its scroller.
 */
package com.ralneren.vangogh;

import com.ralneren.fmj.wallpaper.WallpaperEngine;

/**
 * Wallpaper engine wrapper.
 */
final class VanGoghEngineAdapter extends WallpaperEngine {

    private VanGoghWallpaperService service;

    public VanGoghEngineAdapter(VanGoghWallpaperService service) {
        super(service);
        setScroller(new VanGoghEngine(service.getApplicationContext(), sceneRenderer));
    }
}
