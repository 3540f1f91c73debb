/*
 * Holds private static values equal, field for field, to what the secondary table writes to
 * UvRegionLowerF.
 */
package com.ralneren.vangogh.atlas;

public final class UvRegionLowerAn {
    private static float uStart = 0.19726562f;
    private static float vStart = 0.043945312f;
    private static float uEnd = 0.095703125f;
    private static float vEnd = 0.07324219f;
    private static int layer = 1;
}
