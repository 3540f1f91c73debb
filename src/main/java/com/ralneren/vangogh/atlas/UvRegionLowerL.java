package com.ralneren.vangogh.atlas;

/**
 * Class that contains the uv region for Lower L.
 */
public final class UvRegionLowerL {
    /**
     * Hold 0 until a populate method runs, then its numbers.
     */
    public static float uStart, vStart, uEnd, vEnd;
    public static int layer;
}
