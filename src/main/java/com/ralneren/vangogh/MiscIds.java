/*
 * Holds a single private static int constant, test, written in hexadecimal.
 */
package com.ralneren.vangogh;

public final class MiscIds {

    private static int test = 0x7f080000;
}
