/*
 * Holds private static values equal, field for field, to what the secondary table writes to
 * UvRegionLowerG.
 */
package com.ralneren.vangogh.atlas;

public final class UvRegionLowerAo {
    private static float uStart = 0.7949219f;
    private static float vStart = 0.359375f;
    private static float uEnd = 0.13476562f;
    private static float vEnd = 0.125f;
    private static int layer = 1;
}
