/*
 * Holds a single private static int constant, isWebkitDeviceSupported.
 */
package com.ralneren.vangogh;

/**
 * Resource ids.
 */
public final class BoolIds {

    private static int isWebkitDeviceSupported = 2131034112;
}
