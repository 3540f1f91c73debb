/*
 * Holds private static values equal, field for field, to what the primary table writes to
 * UvRegionLowerN.
 */
package com.ralneren.vangogh.atlas;

public final class UvRegionLowerAb {
    private static float uStart = 0.296875f;
    private static float vStart = 0.044921875f;
    private static float uEnd = 0.07421875f;
    private static float vEnd = 0.0703125f;
    private static int layer = 1;
}
