/*
 * Thirteen private index fields hold small positions from 0 to 3. Five public arrays hold values
 * that each also appear among the AttrIds fields.
 */
package com.ralneren.fmj.wallpaper;

/**
 * Each array lists its values in ascending order, so keep that order when editing.
 * facebookPreference and twitterPreference hold identical values.
 */
public final class StyleableIds {
    private static int styleableIndex1 = 1;
    private static int styleableIndex2 = 0;
    private static int styleableIndex3 = 3;
    private static int styleableIndex4 = 2;
    private static int styleableIndex5 = 0;
    private static int styleableIndex6 = 1;
    private static int styleableIndex7 = 0;
    private static int styleableIndex8 = 2;
    private static int styleableIndex9 = 3;
    private static int styleableIndex10 = 1;
    private static int styleableIndex11 = 0;
    private static int styleableIndex12 = 0;
    private static int styleableIndex13 = 1;
    /**
     * bannerPreference and seekBarPreference each hold four consecutive values, so their positions
     * run 0 to 3, the same range as the index fields above.
     */
    public static final int[] bannerPreference = { 2130771968, 2130771969, 2130771970, 2130771971 };
    public static final int[] facebookPreference = { 2130771977, 2130771978 };
    public static final int[] iconPreferenceScreen = { 2130771972 };
    public static final int[] seekBarPreference = { 2130771973, 2130771974, 2130771975, 2130771976 };
    public static final int[] twitterPreference = { 2130771977, 2130771978 };
}
