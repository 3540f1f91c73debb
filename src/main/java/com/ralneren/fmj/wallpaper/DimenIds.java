/*
 * Holds a single private static int value in a final class that declares no methods.
 */
package com.ralneren.fmj.wallpaper;

public final class DimenIds {
    private static int dimenOne = 2131296256;
}
