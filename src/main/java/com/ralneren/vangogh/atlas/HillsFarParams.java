package com.ralneren.vangogh.atlas;

/**
 * Filled in by ParamDefaults.initParams; HillsFar.draw reads these fields, alpha included.
 */
@SuppressWarnings("PublicField")
public final class HillsFarParams {
    public static float colorR;
    public static float colorG;
    public static float colorB;
    public static float alpha;
    public static int material;
}
