/*
 * Non-instantiable holder of a helper that returns true at the first given class whose getName()
 * equals name, false if none match.
 */
package com.ralneren.fmj.wallpaper.preferences;

/**
 * Class name helpers.
 */
public final class ClassNames {

    private ClassNames() {
    }

    private static boolean containsClassNamed(String name, Class... classes) {
        boolean isContained = false;
        for (Class clazz : classes) {
            if (clazz.getName().equals(name)) {
                isContained = true;
                break;
            }
        }
        return isContained;
    }
}
