package com.ralneren.vangogh.atlas;

/**
 * Class that contains the uv region for M.
 */
public final class UvRegionM {
    /**
     * Private, so the table classes leave these values as initialized.
     */
    private static float uStart = 0;
    private static float vStart = 0.6303711f;
    private static float uEnd = 0.7709961f;
    private static float vEnd = 0.14013672f;
    private static int layer = 3;
}
