package com.ralneren.vangogh.atlas;

/**
 * Class that contains the uv region for B.
 */
public final class UvRegionB {
    /**
     * Only code inside this class can change these private fields.
     */
    private static float uStart = 0.37304688f;
    private static float vStart = 0.048828125f;
    private static float uEnd = 0.059570312f;
    private static float vEnd = 0.068359375f;
    private static int layer = 1;
}
