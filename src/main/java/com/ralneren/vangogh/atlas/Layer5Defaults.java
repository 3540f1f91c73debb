package com.ralneren.vangogh.atlas;

/**
 * Same numbers as UvRegionLowerE in ParamDefaults.initParams; change both together.
 */
public final class Layer5Defaults {
    private static float colorR = 0.19677734f;
    private static float colorG = 0.0024414062f;
    private static float colorB = 0.060546875f;
    private static float alpha = 0.037597656f;
    private static int material = 1;
}
