/*
 * Leading 0, then the primary table's UvRegionLowerQ uStart, vStart and uEnd, with the same layer
 * 3.
 */
package com.ralneren.vangogh.atlas;

public final class UvRegionLowerAe {
    private static float uStart = 0;
    private static float vStart = 0.52734375f;
    private static float uEnd = 0.96875f;
    private static float vEnd = 0.09765625f;
    private static int layer = 3;
}
