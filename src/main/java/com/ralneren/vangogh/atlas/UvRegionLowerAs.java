/*
 * Leading 0, then the secondary table's UvRegionLowerK uStart, vStart and uEnd, with the same
 * layer 1.
 */
package com.ralneren.vangogh.atlas;

public final class UvRegionLowerAs {
    private static float uStart = 0;
    private static float vStart = 0.028320312f;
    private static float uEnd = 0.09765625f;
    private static float vEnd = 0.08886719f;
    private static int layer = 1;
}
