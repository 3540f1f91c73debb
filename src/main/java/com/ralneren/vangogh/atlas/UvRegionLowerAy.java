/*
 * Leading 0, then the secondary table's UvRegionLowerQ uStart, vStart and uEnd, with the same
 * layer 3.
 */
package com.ralneren.vangogh.atlas;

public final class UvRegionLowerAy {
    private static float uStart = 0;
    private static float vStart = 0.5292969f;
    private static float uEnd = 0.96777344f;
    private static float vEnd = 0.09667969f;
    private static int layer = 3;
}
