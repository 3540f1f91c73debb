package com.ralneren.vangogh.atlas;

/**
 * Class that contains the uv region for Lower H.
 */
public final class UvRegionLowerH {
    /**
     * Public statics, 0 before either populate method has run.
     */
    public static float uStart, vStart, uEnd, vEnd;
    public static int layer;
}
