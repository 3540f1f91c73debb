/*
 * Holds private static values equal, field for field, to what the secondary table writes to
 * UvRegionLowerH.
 */
package com.ralneren.vangogh.atlas;

public final class UvRegionLowerAp {
    private static float uStart = 0.37402344f;
    private static float vStart = 0.048828125f;
    private static float uEnd = 0.059570312f;
    private static float vEnd = 0.068359375f;
    private static int layer = 1;
}
