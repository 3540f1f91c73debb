/*
 * Holds private static values equal, field for field, to what the secondary table writes to
 * UvRegionLowerM.
 */
package com.ralneren.vangogh.atlas;

public final class UvRegionLowerAu {
    private static float uStart = 0.4375f;
    private static float vStart = 0.06347656f;
    private static float uEnd = 0.07324219f;
    private static float vEnd = 0.053710938f;
    private static int layer = 1;
}
