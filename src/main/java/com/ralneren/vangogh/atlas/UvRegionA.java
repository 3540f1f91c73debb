package com.ralneren.vangogh.atlas;

/**
 * Class that contains the uv region for A.
 */
public final class UvRegionA {
    /**
     * Private, so neither populate method can overwrite these values; they keep their
     * initializers.
     */
    private static float uStart = 0.7944336f;
    private static float vStart = 0.359375f;
    private static float uEnd = 0.13427734f;
    private static float vEnd = 0.12451172f;
    private static int layer = 1;
}
