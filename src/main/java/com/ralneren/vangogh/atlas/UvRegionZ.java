package com.ralneren.vangogh.atlas;

/**
 * Class that contains the uv region for Z.
 */
public final class UvRegionZ {
    /**
     * Equal to UvRegionTablePrimary's values for UvRegionLowerL.
     */
    private static float uStart = 0.43945312f;
    private static float vStart = 0.0078125f;
    private static float uEnd = 0.072265625f;
    private static float vEnd = 0.048828125f;
    private static int layer = 1;
}
