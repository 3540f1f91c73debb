/*
 * Private static copies of the four coordinates and layer that initParams gives UvRegionLowerF.
 */
package com.ralneren.vangogh.atlas;

public final class Layer6Defaults {
    private static float uStart = 0.19677734f;
    private static float vStart = 0.043945312f;
    private static float uEnd = 0.095214844f;
    private static float vEnd = 0.07324219f;
    private static int layer = 1;
}
