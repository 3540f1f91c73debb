package com.ralneren.vangogh.atlas;

/**
 * Same numbers as UvRegionLowerC in ParamDefaults.initParams; change both together.
 */
public final class CypressDefaults {
    private static float colorR = 0.3305664f;
    private static float colorG = 0.33154297f;
    private static float colorB = 0.6694336f;
    private static int material = 2;
    private static float spare;
}
