package com.ralneren.vangogh.atlas;

/**
 * Class that contains the uv region for L.
 */
public final class UvRegionL {
    /**
     * Set once by the initializers; other classes cannot assign private fields.
     */
    private static float uStart = 0;
    private static float vStart = 0.77441406f;
    private static float uEnd = 0.921875f;
    private static float vEnd = 0.22558594f;
    private static int layer = 3;
}
