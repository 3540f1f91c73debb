package com.ralneren.vangogh.atlas;

/**
 * Class that contains the uv region for Lower D.
 */
public final class UvRegionLowerD {
    /**
     * Written by both populate methods; whichever ran last decides the values.
     */
    public static float uStart, vStart, uEnd, vEnd;
    public static int layer;
}
