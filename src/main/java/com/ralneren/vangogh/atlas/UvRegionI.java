package com.ralneren.vangogh.atlas;

/**
 * Class that contains the uv region for I.
 */
public final class UvRegionI {
    /**
     * Like the other lettered regions these are private, so no populate method changes them.
     */
    private static float uStart = 0;
    private static float vStart = 0.115234375f;
    private static float uEnd = 0.24023438f;
    private static float vEnd = 0.21142578f;
    private static int layer = 2;
}
