package com.ralneren.vangogh.atlas;

/**
 * Class that contains the uv region for W.
 */
public final class UvRegionW {
    /**
     * Equal to UvRegionTablePrimary's values for UvRegionLowerI.
     */
    private static float uStart = 0.5175781f;
    private static float vStart = 0.001953125f;
    private static float uEnd = 0.048828125f;
    private static float vEnd = 0.05859375f;
    private static int layer = 1;
}
