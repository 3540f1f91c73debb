package com.ralneren.vangogh.atlas;

/**
 * Class that contains the uv region for C.
 */
public final class UvRegionC {
    /**
     * Private statics, set at class initialization and out of reach of other classes.
     */
    private static float uStart = 0.5136719f;
    private static float vStart = 0.005859375f;
    private static float uEnd = 0.048339844f;
    private static float vEnd = 0.05810547f;
    private static int layer = 1;
}
