/*
 * Holds a single private static int value in a final class that declares no methods.
 */
package com.ralneren.fmj.wallpaper;

public final class ColorIds {
    private static int colorOne = 2131230720;
}
