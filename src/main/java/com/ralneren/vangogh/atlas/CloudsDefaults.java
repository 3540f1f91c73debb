/*
 * Private static copies of the coordinates and layer that ParamDefaults.initParams gives
 * UvRegionLowerB.
 */
package com.ralneren.vangogh.atlas;

public final class CloudsDefaults {
    private static float uStart = 0.12109375f;
    private static float vStart = 0.79052734f;
    private static float uEnd = 0.36279297f;
    private static int layer = 1;
    private static float spare;
}
