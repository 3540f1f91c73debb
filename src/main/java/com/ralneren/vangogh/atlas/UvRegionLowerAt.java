/*
 * Holds private static values equal, field for field, to what the secondary table writes to
 * UvRegionLowerL.
 */
package com.ralneren.vangogh.atlas;

public final class UvRegionLowerAt {
    private static float uStart = 0.4375f;
    private static float vStart = 0.01171875f;
    private static float uEnd = 0.072265625f;
    private static float vEnd = 0.047851562f;
    private static int layer = 1;
}
