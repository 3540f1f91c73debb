/*
 * Forwards every changed preference key to the engine's applySetting, which picks the setting to
 * update. The engine registers this listener only while the wallpaper is visible.
 */
package com.ralneren.fmj.wallpaper;

import android.content.SharedPreferences;

final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    private WallpaperEngine engine;

    private BaseWallpaperService service;

    PreferenceChangeListener(WallpaperEngine engine) {
        this.engine = engine;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        engine.applySetting(key);
    }
}
