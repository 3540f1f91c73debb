/*
 * Holds a single private static int constant, help.
 */
package com.ralneren.vangogh;

/**
 * Resource ids.
 */
public final class MenuIds {

    private static int help = 2131296256;
}
