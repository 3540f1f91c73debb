/*
 * Leading 0, then the secondary table's UvRegionLowerB uStart, vStart and uEnd, with the same
 * layer 1.
 */
package com.ralneren.vangogh.atlas;

public final class UvRegionLowerAj {
    private static float uStart = 0;
    private static float vStart = 0.12109375f;
    private static float uEnd = 0.7910156f;
    private static float vEnd = 0.36328125f;
    private static int layer = 1;
}
