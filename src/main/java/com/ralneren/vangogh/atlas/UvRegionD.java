package com.ralneren.vangogh.atlas;

/**
 * Class that contains the uv region for D.
 */
public final class UvRegionD {
    /**
     * Neither populate method touches these; they are private to this class.
     */
    private static float uStart = 0.1015625f;
    private static float vStart = 0.032226562f;
    private static float uEnd = 0.091308594f;
    private static float vEnd = 0.08496094f;
    private static int layer = 1;
}
