package com.ralneren.vangogh.atlas;

/**
 * Class that contains the uv region for T.
 */
public final class UvRegionT {
    /**
     * Equal to UvRegionLowerF as UvRegionTablePrimary fills it.
     */
    private static float uStart = 0.19726562f;
    private static float vStart = 0.041015625f;
    private static float uEnd = 0.095703125f;
    private static float vEnd = 0.07421875f;
    private static int layer = 1;
}
