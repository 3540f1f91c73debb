package com.ralneren.vangogh.atlas;

/**
 * Filled in by ParamDefaults.initParams; HillsFar.draw reads these fields.
 */
@SuppressWarnings("PublicField")
public final class HillsFarParams {
    public static float uStart;
    public static float vStart;
    public static float uEnd;
    public static float vEnd;
    public static int layer;
}
