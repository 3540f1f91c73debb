/*
 * Holds private static values equal, field for field, to what the secondary table writes to
 * UvRegionLowerD.
 */
package com.ralneren.vangogh.atlas;

public final class UvRegionLowerAl {
    private static float uStart = 0.51464844f;
    private static float vStart = 0.06738281f;
    private static float uEnd = 0.057617188f;
    private static float vEnd = 0.049804688f;
    private static int layer = 1;
}
