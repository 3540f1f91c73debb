package com.ralneren.vangogh.atlas;

/**
 * HillsFarParams as the secondary table sets it, field for field.
 */
public final class UvRegionLowerAB {
    private static float uStart = 0.3359375f;
    private static float vStart = 0.83496094f;
    private static float uEnd = 0.36328125f;
    private static float vEnd = 0.16503906f;
    private static int layer = 2;
}
