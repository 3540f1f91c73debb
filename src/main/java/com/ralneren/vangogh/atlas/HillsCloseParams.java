/*
 * Shared static quad coordinates and layer index, filled by ParamDefaults.initParams and read by
 * HillsClose.draw.
 */
package com.ralneren.vangogh.atlas;

@SuppressWarnings("PublicField")
public final class HillsCloseParams {
    public static float uStart;
    public static float vStart;
    public static float uEnd;
    public static int layer;
    private static float spare;
}
