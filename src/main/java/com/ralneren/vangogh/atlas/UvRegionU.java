package com.ralneren.vangogh.atlas;

/**
 * Class that contains the uv region for U.
 */
public final class UvRegionU {
    /**
     * Equal to UvRegionTablePrimary's values for UvRegionLowerG.
     */
    private static float uStart = 0.7949219f;
    private static float vStart = 0.35742188f;
    private static float uEnd = 0.13476562f;
    private static float vEnd = 0.125f;
    private static int layer = 1;
}
