/*
 * Private static copies of the four coordinates and layer that initParams gives UvRegionLowerE.
 */
package com.ralneren.vangogh.atlas;

public final class Layer5Defaults {
    private static float uStart = 0.19677734f;
    private static float vStart = 0.0024414062f;
    private static float uEnd = 0.060546875f;
    private static float vEnd = 0.037597656f;
    private static int layer = 1;
}
