package com.ralneren.vangogh.atlas;

/**
 * Class that contains the uv region for Y.
 */
public final class UvRegionY {
    /**
     * UvRegionLowerK's primary values after a leading 0: its uStart 0.025390625 is vStart here.
     */
    private static float uStart = 0;
    private static float vStart = 0.025390625f;
    private static float uEnd = 0.09765625f;
    private static float vEnd = 0.08984375f;
    private static int layer = 1;
}
