package com.ralneren.vangogh.atlas;

/**
 * Class that contains the uv region for Lower Q.
 */
public final class UvRegionLowerQ {
    /**
     * Public for the populate methods; layer is 3 in both tables.
     */
    public static float uStart, vStart, uEnd;
    public static int layer;
    /**
     * Private, so the tables cannot set it; it keeps the default 0.0f.
     */
    private static float vEnd;
}
