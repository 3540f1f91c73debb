package com.ralneren.vangogh.atlas;

/**
 * Class that contains the uv region for Lower C.
 */
public final class UvRegionLowerC {
    /**
     * Public for the populate methods; both tables write the same numbers here.
     */
    public static float uStart, vStart, uEnd;
    public static int layer;
    /**
     * Private and never assigned in this class, so it keeps the default 0.0f.
     */
    private static float vEnd;
}
