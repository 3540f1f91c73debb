/*
 * Holds private static values equal, field for field, to what the secondary table writes to
 * UvRegionLowerJ.
 */
package com.ralneren.vangogh.atlas;

public final class UvRegionLowerAr {
    private static float uStart = 0.1015625f;
    private static float vStart = 0.032226562f;
    private static float uEnd = 0.091796875f;
    private static float vEnd = 0.08496094f;
    private static int layer = 1;
}
