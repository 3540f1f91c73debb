/*
 * Holds twelve private static int values in a class with no methods. Eleven cover 2131361792 to
 * 2131361802 once each, and viewFour alone lies outside that range.
 */
package com.ralneren.fmj.wallpaper;

public final class ViewIds {
    private static int viewOne = 2131361793;
    private static int viewTwo = 2131361801;
    private static int viewThree = 2131361802;
    private static int viewFour = 16842752;
    private static int viewFive = 2131361799;
    private static int viewSix = 2131361795;
    private static int viewSeven = 2131361798;
    private static int viewEight = 2131361794;
    private static int viewNine = 2131361797;
    private static int viewTen = 2131361796;
    private static int viewEleven = 2131361800;
    private static int viewTwelve = 2131361792;
}
