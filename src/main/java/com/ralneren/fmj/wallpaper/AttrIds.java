/*
 * Holds eleven private static int values, each from 2130771968 to 2130771978 exactly once. The
 * arrays in StyleableIds draw their values from this same set.
 */
package com.ralneren.fmj.wallpaper;

public final class AttrIds {
    private static int attrOne = 2130771977;
    private static int attrTwo = 2130771969;
    private static int attrThree = 2130771975;
    private static int attrFour = 2130771976;
    private static int attrFive = 2130771972;
    private static int attrSix = 2130771974;
    private static int attrSeven = 2130771973;
    private static int attrEight = 2130771968;
    private static int attrNine = 2130771971;
    private static int attrTen = 2130771970;
    private static int attrEleven = 2130771978;
}
