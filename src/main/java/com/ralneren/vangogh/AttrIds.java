/*
 * Eleven private static int attribute constants whose values fill the block 2130771968 to
 * 2130771978, each used once but declared by name rather than value; the same values appear in the
 * StyleableIds attribute arrays.
 */
package com.ralneren.vangogh;

/**
 * Attribute resource ids.
 */
public final class AttrIds {

    private static int ptrDrawableBottom = 2130771977;

    private static int ptrDrawableEnd = 2130771969;

    private static int ptrDrawableStart = 2130771975;

    private static int ptrDrawableTop = 2130771976;

    private static int ptrHeaderBackground = 2130771972;

    private static int ptrHeaderSubTextColor = 2130771974;

    private static int ptrHeaderTextAppearance = 2130771973;

    private static int ptrHeaderTextColor = 2130771968;

    private static int ptrListViewExtrasEnabled = 2130771971;

    private static int ptrRefreshableViewBackground = 2130771970;

    private static int ptrRefreshableViewBackgroundResId = 2130771978;
}
