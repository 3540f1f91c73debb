package com.ralneren.vangogh.atlas;

/**
 * HillsCloseParams' primary values after a leading 0: uStart 0.62890625 is vStart here.
 */
public final class UvRegionLowerAg {
    private static float uStart = 0;
    private static float vStart = 0.62890625f;
    private static float uEnd = 0.7714844f;
    private static float vEnd = 0.140625f;
    private static int layer = 3;
}
