package com.ralneren.vangogh.atlas;

/**
 * Class that contains the uv region for E.
 */
public final class UvRegionE {
    /**
     * Same numbers as UvRegionLowerAs, which is UvRegionLowerK's secondary values after a leading
     * 0.
     */
    private static float uStart = 0;
    private static float vStart = 0.028320312f;
    private static float uEnd = 0.09765625f;
    private static float vEnd = 0.08886719f;
    private static int layer = 1;
}
