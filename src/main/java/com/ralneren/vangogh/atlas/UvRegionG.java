package com.ralneren.vangogh.atlas;

/**
 * Class that contains the uv region for G.
 */
public final class UvRegionG {
    /**
     * Fixed by their initializers; no outside class can assign these.
     */
    private static float uStart = 0.43652344f;
    private static float vStart = 0.06347656f;
    private static float uEnd = 0.07324219f;
    private static float vEnd = 0.053710938f;
    private static int layer = 1;
}
