package com.ralneren.vangogh.atlas;

/**
 * Class that contains the uv region for Lower O.
 */
public final class UvRegionLowerO {
    /**
     * Public so both populate methods can assign them; they hold 0 until one runs.
     */
    public static float uStart, vStart, uEnd;
    public static int layer;
    /**
     * Private with no initializer, so it stays 0.0f; neither table can reach it.
     */
    private static float vEnd;
}
