/*
 * Holds two consecutive private static int values in a final class with no methods.
 */
package com.ralneren.fmj.wallpaper;

public final class DrawableIds {
    private static int drawableOne = 2131165184;
    private static int drawableTwo = 2131165185;
}
