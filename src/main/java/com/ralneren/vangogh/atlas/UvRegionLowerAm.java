/*
 * Holds private static values equal, field for field, to what the secondary table writes to
 * UvRegionLowerE.
 */
package com.ralneren.vangogh.atlas;

public final class UvRegionLowerAm {
    private static float uStart = 0.19726562f;
    private static float vStart = 0.001953125f;
    private static float uEnd = 0.060546875f;
    private static float vEnd = 0.038085938f;
    private static int layer = 1;
}
