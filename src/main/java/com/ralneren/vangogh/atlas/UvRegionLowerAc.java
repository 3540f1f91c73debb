/*
 * Leading 0, then the primary table's UvRegionLowerO uStart, vStart and uEnd, with the same layer
 * 2.
 */
package com.ralneren.vangogh.atlas;

public final class UvRegionLowerAc {
    private static float uStart = 0;
    private static float vStart = 0.11328125f;
    private static float uEnd = 0.24023438f;
    private static float vEnd = 0.21289062f;
    private static int layer = 2;
}
