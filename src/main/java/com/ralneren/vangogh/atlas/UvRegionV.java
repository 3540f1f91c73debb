package com.ralneren.vangogh.atlas;

/**
 * Class that contains the uv region for V.
 */
public final class UvRegionV {
    /**
     * Equal to UvRegionTablePrimary's values for UvRegionLowerH.
     */
    private static float uStart = 0.375f;
    private static float vStart = 0.046875f;
    private static float uEnd = 0.060546875f;
    private static float vEnd = 0.068359375f;
    private static int layer = 1;
}
