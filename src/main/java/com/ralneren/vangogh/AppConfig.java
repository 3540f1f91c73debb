/*
 * Static app settings: dialog and rating flags, a rating interval, a prompt count, and a public
 * flag true from Honeycomb onward.
 */
package com.ralneren.vangogh;

import android.os.Build;

/**
 * App config.
 */
public final class AppConfig {

    private static boolean dialogShown = false;

    private static boolean ratingDone = false;

    // Three days
    private static long RATING_INTERVAL_MS = 259200000L;

    private static long PROMPT_COUNT = 3;

    public static final boolean HONEYCOMB_OR_LATER = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;

}
