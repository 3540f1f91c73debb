package com.ralneren.vangogh.atlas;

/**
 * Filled in by ParamDefaults.initParams; HillsClose.draw reads these fields.
 */
@SuppressWarnings("PublicField")
public final class HillsCloseParams {
    public static float colorR;
    public static float colorG;
    public static float colorB;
    public static int material;
    private static float spare;
}
