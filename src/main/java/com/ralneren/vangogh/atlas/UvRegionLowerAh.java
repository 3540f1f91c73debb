package com.ralneren.vangogh.atlas;

/**
 * HillsFarParams from the primary table, field for field, layer 2 included.
 */
public final class UvRegionLowerAh {
    private static float uStart = 0.3359375f;
    private static float vStart = 0.8339844f;
    private static float uEnd = 0.36328125f;
    private static float vEnd = 0.16601562f;
    private static int layer = 2;
}
