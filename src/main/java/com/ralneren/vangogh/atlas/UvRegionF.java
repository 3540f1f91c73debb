package com.ralneren.vangogh.atlas;

/**
 * Class that contains the uv region for F.
 */
public final class UvRegionF {
    /**
     * Private, so the table classes cannot write into this region.
     */
    private static float uStart = 0.43652344f;
    private static float vStart = 0.012207031f;
    private static float uEnd = 0.072265625f;
    private static float vEnd = 0.04736328f;
    private static int layer = 1;
}
