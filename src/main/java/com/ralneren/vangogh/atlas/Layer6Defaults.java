package com.ralneren.vangogh.atlas;

/**
 * Same numbers as UvRegionLowerF in ParamDefaults.initParams; change both together.
 */
public final class Layer6Defaults {
    private static float colorR = 0.19677734f;
    private static float colorG = 0.043945312f;
    private static float colorB = 0.095214844f;
    private static float alpha = 0.07324219f;
    private static int material = 1;
}
