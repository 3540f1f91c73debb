/*
 * Holds private static values equal, field for field, to what the primary table writes to
 * UvRegionLowerM.
 */
package com.ralneren.vangogh.atlas;

public final class UvRegionLowerAa {
    private static float uStart = 0.43945312f;
    private static float vStart = 0.060546875f;
    private static float uEnd = 0.07421875f;
    private static float vEnd = 0.0546875f;
    private static int layer = 1;
}
