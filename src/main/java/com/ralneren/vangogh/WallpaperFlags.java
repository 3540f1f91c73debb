package com.ralneren.vangogh;

/**
 * Final class holding one private static boolean, enabled, which starts false.
 */
public final class WallpaperFlags {

    private static boolean enabled;
}
