/*
 * Holds two private static int values in a final class that declares no methods.
 */
package com.ralneren.fmj.wallpaper;

public final class ArrayIds {
    private static int arrayOne = 2130968578;
    private static int arrayTwo = 2130968580;
}
