package com.ralneren.vangogh.atlas;

/**
 * Same numbers as UvRegionLowerB in ParamDefaults.initParams; change both together.
 */
public final class CloudsDefaults {
    private static float colorR = 0.12109375f;
    private static float colorG = 0.79052734f;
    private static float colorB = 0.36279297f;
    private static int material = 1;
    private static float spare;
}
