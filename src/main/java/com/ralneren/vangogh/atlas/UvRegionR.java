package com.ralneren.vangogh.atlas;

/**
 * Class that contains the uv region for R.
 */
public final class UvRegionR {
    /**
     * Equal to the values UvRegionTablePrimary writes to UvRegionLowerD.
     */
    private static float uStart = 0.5175781f;
    private static float vStart = 0.064453125f;
    private static float uEnd = 0.05859375f;
    private static float vEnd = 0.05078125f;
    private static int layer = 1;
}
