package com.ralneren.vangogh.atlas;

/**
 * Class that contains the uv region for Lower K.
 */
public final class UvRegionLowerK {
    /**
     * Public so both populate methods can assign them; they hold 0 until one runs.
     */
    public static float uStart, vStart, uEnd;
    public static int layer;
    /**
     * Private, so the tables cannot set it; it keeps the default 0.0f.
     */
    private static float vEnd;
}
