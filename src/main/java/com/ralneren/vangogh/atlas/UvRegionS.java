package com.ralneren.vangogh.atlas;

/**
 * Class that contains the uv region for S.
 */
public final class UvRegionS {
    /**
     * Equal to UvRegionLowerE as UvRegionTablePrimary fills it.
     */
    private static float uStart = 0.296875f;
    private static float vStart = 0.001953125f;
    private static float uEnd = 0.060546875f;
    private static float vEnd = 0.0390625f;
    private static int layer = 1;
}
