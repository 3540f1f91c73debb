/*
 * Leading 0, then the UvRegionLowerC values that both tables write, with the same layer 2.
 */
package com.ralneren.vangogh.atlas;

public final class UvRegionLowerAk {
    private static float uStart = 0;
    private static float vStart = 0.33007812f;
    private static float uEnd = 0.33203125f;
    private static float vEnd = 0.6699219f;
    private static int layer = 2;
}
