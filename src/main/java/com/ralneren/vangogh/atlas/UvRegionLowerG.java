package com.ralneren.vangogh.atlas;

/**
 * Class that contains the uv region for Lower G.
 */
public final class UvRegionLowerG {
    /**
     * Only vStart differs between the two tables: 0.35742188 against 0.359375.
     */
    public static float uStart, vStart, uEnd, vEnd;
    public static int layer;
}
