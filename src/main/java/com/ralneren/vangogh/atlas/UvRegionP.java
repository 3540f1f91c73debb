package com.ralneren.vangogh.atlas;

/**
 * Class that contains the uv region for P.
 */
public final class UvRegionP {
    /**
     * The numbers UvRegionTablePrimary writes to UvRegionLowerB, moved one field on after a
     * leading 0: its uStart 0.119140625 is vStart here.
     */
    private static float uStart = 0;
    private static float vStart = 0.119140625f;
    private static float uEnd = 0.7910156f;
    private static float vEnd = 0.36328125f;
    private static int layer = 1;
}
