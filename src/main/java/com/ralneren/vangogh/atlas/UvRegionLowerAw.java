/*
 * Leading 0, then the secondary table's UvRegionLowerO uStart, vStart and uEnd, with the same
 * layer 2.
 */
package com.ralneren.vangogh.atlas;

public final class UvRegionLowerAw {
    private static float uStart = 0;
    private static float vStart = 0.11425781f;
    private static float uEnd = 0.24023438f;
    private static float vEnd = 0.21191406f;
    private static int layer = 2;
}
