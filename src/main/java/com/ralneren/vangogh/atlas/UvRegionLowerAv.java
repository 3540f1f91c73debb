/*
 * Holds private static values equal, field for field, to what the secondary table writes to
 * UvRegionLowerN.
 */
package com.ralneren.vangogh.atlas;

public final class UvRegionLowerAv {
    private static float uStart = 0.296875f;
    private static float vStart = 0.047851562f;
    private static float uEnd = 0.07324219f;
    private static float vEnd = 0.06933594f;
    private static int layer = 1;
}
