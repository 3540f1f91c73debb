/*
 * Private static copies of the four coordinates and layer that initParams gives UvRegionLowerD.
 */
package com.ralneren.vangogh.atlas;

public final class GradientOverBigDefaults {
    private static float uStart = 0.5136719f;
    private static float vStart = 0.067871094f;
    private static float uEnd = 0.057617188f;
    private static float vEnd = 0.049316406f;
    private static int layer = 1;
}
