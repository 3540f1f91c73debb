package com.ralneren.vangogh.atlas;

/**
 * Class that contains the uv region for Lower B.
 */
public final class UvRegionLowerB {
    /**
     * Public so both populate methods can assign them; they hold 0 until one runs.
     */
    public static float uStart, vStart, uEnd;
    public static int layer;
    /**
     * Private with no initializer, so it stays 0.0f; neither populate method can set it.
     */
    private static float vEnd;
}
