/*
 * Leading 0, then the primary table's UvRegionLowerR uStart, vStart and uEnd, with the same layer
 * 3.
 */
package com.ralneren.vangogh.atlas;

public final class UvRegionLowerAf {
    private static float uStart = 0;
    private static float vStart = 0.7734375f;
    private static float uEnd = 0.921875f;
    private static float vEnd = 0.2265625f;
    private static int layer = 3;
}
