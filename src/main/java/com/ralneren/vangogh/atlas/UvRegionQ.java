package com.ralneren.vangogh.atlas;

/**
 * Class that contains the uv region for Q.
 */
public final class UvRegionQ {
    /**
     * LowerC's values from either table, moved one field on after a leading 0; layer 2 matches.
     */
    private static float uStart = 0;
    private static float vStart = 0.33007812f;
    private static float uEnd = 0.33203125f;
    private static float vEnd = 0.6699219f;
    private static int layer = 2;
}
