package com.ralneren.vangogh.atlas;

/**
 * Class that contains the uv region for K.
 */
public final class UvRegionK {
    /**
     * These private values are out of reach of the populate methods.
     */
    private static float uStart = 0;
    private static float vStart = 0.53027344f;
    private static float uEnd = 0.96777344f;
    private static float vEnd = 0.096191406f;
    private static int layer = 3;
}
