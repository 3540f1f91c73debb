package com.ralneren.vangogh.atlas;

/**
 * Class that contains the uv region for X.
 */
public final class UvRegionX {
    /**
     * Equal to UvRegionTablePrimary's values for UvRegionLowerJ.
     */
    private static float uStart = 0.1015625f;
    private static float vStart = 0.029296875f;
    private static float uEnd = 0.091796875f;
    private static float vEnd = 0.0859375f;
    private static int layer = 1;
}
