package com.ralneren.vangogh.atlas;

/**
 * Class that contains the uv region for Lower P.
 */
public final class UvRegionLowerP {
    /**
     * Both populate methods write these; vStart is 1.0f in each.
     */
    public static float uStart, vStart, uEnd;
    public static int layer;
    /**
     * Private and never assigned in this class, so it keeps the default 0.0f.
     */
    private static float vEnd;
}
