package com.ralneren.vangogh.atlas;

/**
 * Same numbers as UvRegionLowerD in ParamDefaults.initParams; change both together.
 */
public final class GradientOverBigDefaults {
    private static float colorR = 0.5136719f;
    private static float colorG = 0.067871094f;
    private static float colorB = 0.057617188f;
    private static float alpha = 0.049316406f;
    private static int material = 1;
}
