package com.ralneren.vangogh.atlas;

/**
 * Class that contains the uv region for N.
 */
public final class UvRegionN {
    /**
     * Only UvRegionN itself could change these private values.
     */
    private static float uStart = 0.33544922f;
    private static float vStart = 0.83496094f;
    private static float uEnd = 0.36328125f;
    private static float vEnd = 0.16503906f;
    private static int layer = 2;
}
