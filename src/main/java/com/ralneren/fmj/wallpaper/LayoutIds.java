/*
 * Holds six private static int values, from 2130903040 to 2130903045 in declaration order, in a
 * class with no methods.
 */
package com.ralneren.fmj.wallpaper;

public final class LayoutIds {
    private static int layoutOne = 2130903040;
    private static int layoutTwo = 2130903041;
    private static int layoutThree = 2130903042;
    private static int layoutFour = 2130903043;
    private static int layoutFive = 2130903044;
    private static int layoutSix = 2130903045;
}
