package com.ralneren.vangogh.atlas;

/**
 * Class that contains the uv region for Lower E.
 */
public final class UvRegionLowerE {
    /**
     * Hold 0 until a populate method runs, then its numbers.
     */
    public static float uStart, vStart, uEnd, vEnd;
    public static int layer;
}
