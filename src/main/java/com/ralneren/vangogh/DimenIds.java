/*
 * Five private static int dimension constants with consecutive values; rd and prd are declared
 * opposite to their value order.
 */
package com.ralneren.vangogh;

/**
 * Dimension resource ids.
 */
public final class DimenIds {

    private static int colorWheelRadius = 2131165184;

    private static int diameter = 2131165185;

    private static int prd = 2131165187;

    private static int rd = 2131165186;

    private static int radius = 2131165188;
}
