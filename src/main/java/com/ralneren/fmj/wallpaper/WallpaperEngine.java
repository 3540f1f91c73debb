/*
 * Connects a live wallpaper's system callbacks to a ScreenPager. setScroller must run before
 * offsets, surface changes, touches or preference changes arrive, because those paths use the
 * pager without a null check; only the visibility handler checks it. While visible, the engine
 * listens for preference changes and applies each key to the pager. The launcher's x offset
 * normally drives the pager. With the scroll fix on, that offset is ignored and touches drive the
 * pager instead, while previews stay centred at 0.5.
 */
package com.ralneren.fmj.wallpaper;

import android.content.SharedPreferences;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.ralneren.fmj.render.GlWallpaperEngine;
import com.ralneren.vangogh.R;

public class WallpaperEngine extends GlWallpaperEngine {

    private BaseWallpaperService service;

    private SharedPreferences.OnSharedPreferenceChangeListener preferenceListener;

    private final int defaultScreenCount;

    private final boolean defaultLoopScreens;

    private final int defaultAutoScrollInactivity;

    private SharedPreferences preferences;

    private ScreenPager scroller;

    private int surfaceWidth;

    private boolean scrollFixEnabled;

    /**
     * Defaults are read from resources once, here, and are used when a preference was never
     * stored.
     */
    public WallpaperEngine(BaseWallpaperService service) {
        super(service);
        setTouchEventsEnabled(true);
        preferenceListener = new PreferenceChangeListener(this);
        this.service = service;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(service);
        defaultScreenCount = service.getResources().getInteger(R.integer.default_screencount);
        defaultLoopScreens = service.getResources().getBoolean(R.bool.default_loopscreens);
        defaultAutoScrollInactivity = service.getResources().getInteger(R.integer.default_autoscroll_inactivity);
    }

    /**
     * Applies the same five keys, in the same order, as the visibility handler.
     */
    private void refreshSettings() {
        applySetting(service.getString(R.string.key_settings_autoscroll));
        applySetting(service.getString(R.string.key_settings_autoscroll_inactivity));
        applySetting(service.getString(R.string.key_settings_scrollfix));
        applySetting(service.getString(R.string.key_settings_screencount));
        applySetting(service.getString(R.string.key_settings_loopscreens));
    }

    protected final void setScroller(ScreenPager scroller) {
        this.scroller = scroller;
    }

    /**
     * Matches the key against each known settings key and reads that preference with its default.
     * Other keys are ignored, and a null key throws at the first equals.
     */
    protected final void applySetting(String key) {
        if (key.equals(service.getString(R.string.key_settings_autoscroll))) {
            scroller.setAutoScroll(preferences.getBoolean(key, false));
        } else if (key.equals(service.getString(R.string.key_settings_autoscroll_inactivity))) {
            scroller.setAutoScrollInactivity(preferences.getInt(key, defaultAutoScrollInactivity));
        } else if (key.equals(service.getString(R.string.key_settings_scrollfix))) {
            scrollFixEnabled = preferences.getBoolean(key, false);
        } else if (key.equals(service.getString(R.string.key_settings_screencount))) {
            // setScreenCount ignores an unchanged count, so re-applying this key keeps the current
            // screen.
            scroller.setScreenCount(preferences.getInt(key, defaultScreenCount));
        } else if (key.equals(service.getString(R.string.key_settings_loopscreens))) {
            scroller.setLoopScreens(preferences.getBoolean(key, defaultLoopScreens));
        }
    }

    @Override
    public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
        super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);

        // Previews always centre at 0.5. With the scroll fix on, the launcher's offset is dropped
        // so that touches alone position the pager.
        if (isPreview()) {
            scroller.setOffset(0.5F);
        } else if (!scrollFixEnabled) {
            scroller.setOffset(xOffset);
        }
    }

    @Override
    public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        super.onSurfaceChanged(holder, format, width, height);

        // Kept so touch x can be turned into a fraction of the surface width.
        surfaceWidth = width;

        scroller.setSurfaceSize(width, height);
    }

    @Override
    public void onSurfaceCreated(SurfaceHolder holder) {
        super.onSurfaceCreated(holder);

    }

    @Override
    public void onSurfaceDestroyed(SurfaceHolder holder) {
        super.onSurfaceDestroyed(holder);
    }

    @Override
    public void onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);

        if (scrollFixEnabled) {
            int action = event.getAction();
            // Masking drops the pointer index bits, and actions other than down, move and up are
            // ignored.
            switch (action & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    // Dividing by width gives the pager fractions, so x 540 on a 1080-pixel
                    // surface gives 0.5. Uptime millis is the clock that snapToScreen compares
                    // against flingWindowMs.
                    scroller.onTouchDown(event.getX() / surfaceWidth, SystemClock.uptimeMillis());
                    break;
                case MotionEvent.ACTION_MOVE:
                    scroller.dragTo(event.getX() / surfaceWidth);
                    break;
                case MotionEvent.ACTION_UP:
                    scroller.snapToScreen(event.getX() / surfaceWidth, SystemClock.uptimeMillis());
                    break;
            }
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);

        if (visible) {
            if (scroller != null) {
                // The listener is registered only while visible, so every setting is re-applied
                // here to catch changes made while hidden.
                preferences.registerOnSharedPreferenceChangeListener(preferenceListener);

                applySetting(service.getString(R.string.key_settings_autoscroll));
                applySetting(service.getString(R.string.key_settings_autoscroll_inactivity));
                // The scroll fix key must be applied before the check below reads
                // scrollFixEnabled.
                applySetting(service.getString(R.string.key_settings_scrollfix));
                applySetting(service.getString(R.string.key_settings_screencount));
                applySetting(service.getString(R.string.key_settings_loopscreens));

                if (isPreview()) {
                    scroller.setOffset(0.5F);
                } else if (scrollFixEnabled) {
                    // With the scroll fix on, the pager's own offset is pushed again in place of a
                    // launcher offset.
                    scroller.refreshOffset();
                }

                scroller.start();
            }
        } else if (scroller != null) {
            // On hide the pager stops and the listener is dropped, so changes wait until the next
            // show re-applies them.
            scroller.stop();

            preferences.unregisterOnSharedPreferenceChangeListener(preferenceListener);
        }
    }
}
