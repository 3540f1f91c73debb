package com.ralneren.vangogh.atlas;

/**
 * Class that contains the uv region for Lower R.
 */
public final class UvRegionLowerR {
    /**
     * Public for the populate methods; layer is 3 in both tables.
     */
    public static float uStart, vStart, uEnd;
    public static int layer;
    /**
     * Private with no initializer, so it stays 0.0f; neither table can reach it.
     */
    private static float vEnd;
}
