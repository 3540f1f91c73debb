package com.ralneren.vangogh.atlas;

/**
 * Class that contains the uv region for Lower F.
 */
public final class UvRegionLowerF {
    /**
     * Both tables assign all five fields; the later call wins.
     */
    public static float uStart, vStart, uEnd, vEnd;
    public static int layer;
}
