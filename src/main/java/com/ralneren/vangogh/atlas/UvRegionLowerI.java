package com.ralneren.vangogh.atlas;

/**
 * Class that contains the uv region for Lower I.
 */
public final class UvRegionLowerI {
    /**
     * Both tables assign all five fields; the later call wins.
     */
    public static float uStart, vStart, uEnd, vEnd;
    public static int layer;
}
