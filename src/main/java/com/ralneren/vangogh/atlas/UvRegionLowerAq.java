/*
 * Holds private static values equal, field for field, to what the secondary table writes to
 * UvRegionLowerI.
 */
package com.ralneren.vangogh.atlas;

public final class UvRegionLowerAq {
    private static float uStart = 0.51464844f;
    private static float vStart = 0.0048828125f;
    private static float uEnd = 0.048828125f;
    private static float vEnd = 0.05859375f;
    private static int layer = 1;
}
