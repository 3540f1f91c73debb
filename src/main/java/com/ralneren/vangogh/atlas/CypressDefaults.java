/*
 * Private static copies of the coordinates and layer 2 that ParamDefaults.initParams gives
 * UvRegionLowerC.
 */
package com.ralneren.vangogh.atlas;

public final class CypressDefaults {
    private static float uStart = 0.3305664f;
    private static float vStart = 0.33154297f;
    private static float uEnd = 0.6694336f;
    private static int layer = 2;
    private static float spare;
}
