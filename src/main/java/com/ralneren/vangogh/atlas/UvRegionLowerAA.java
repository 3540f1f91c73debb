package com.ralneren.vangogh.atlas;

/**
 * HillsCloseParams' values from the secondary table, moved one field on: uStart 0.6298828 is
 * vStart here.
 */
public final class UvRegionLowerAA {
    private static float uStart = 0;
    private static float vStart = 0.6298828f;
    private static float uEnd = 0.7714844f;
    private static float vEnd = 0.140625f;
    private static int layer = 3;
}
