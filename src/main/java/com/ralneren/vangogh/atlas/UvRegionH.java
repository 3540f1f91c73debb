package com.ralneren.vangogh.atlas;

/**
 * Class that contains the uv region for H.
 */
public final class UvRegionH {
    /**
     * Private fields, readable and writable only inside UvRegionH itself.
     */
    private static float uStart = 0.29589844f;
    private static float vStart = 0.047851562f;
    private static float uEnd = 0.07324219f;
    private static float vEnd = 0.06933594f;
    private static int layer = 1;
}
