package com.ralneren.vangogh.atlas;

/**
 * Class that contains the uv region for J.
 */
public final class UvRegionJ {
    /**
     * Private; only this class could change these initial values.
     */
    private static float uStart = 0;
    private static float vStart = 0.48779297f;
    private static float uEnd = 1.0f;
    private static float vEnd = 0.51220703f;
    private static int layer = 1;
}
