/*
 * Leading 0, then the secondary table's UvRegionLowerR uStart, vStart and uEnd, with the same
 * layer 3.
 */
package com.ralneren.vangogh.atlas;

public final class UvRegionLowerAz {
    private static float uStart = 0;
    private static float vStart = 0.77441406f;
    private static float uEnd = 0.92089844f;
    private static float vEnd = 0.22558594f;
    private static int layer = 3;
}
