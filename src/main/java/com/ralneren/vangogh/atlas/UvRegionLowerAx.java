/*
 * Leading 0, then the secondary table's UvRegionLowerP values, so uEnd holds 1.0 here.
 */
package com.ralneren.vangogh.atlas;

public final class UvRegionLowerAx {
    private static float uStart = 0;
    private static float vStart = 0.48828125f;
    private static float uEnd = 1.0f;
    private static float vEnd = 0.51171875f;
    private static int layer = 1;
}
