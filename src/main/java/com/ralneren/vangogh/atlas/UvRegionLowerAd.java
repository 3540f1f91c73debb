/*
 * Leading 0, then the primary table's UvRegionLowerP values, so uEnd holds 1.0 here.
 */
package com.ralneren.vangogh.atlas;

public final class UvRegionLowerAd {
    private static float uStart = 0;
    private static float vStart = 0.48632812f;
    private static float uEnd = 1.0f;
    private static float vEnd = 0.5136719f;
    private static int layer = 1;
}
