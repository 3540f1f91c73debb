package com.ralneren.vangogh;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts each start class of the manifest as Android does, with Robolectric as the host, and
 * prints what a user would see. Not a test: surefire's default pattern leaves it out; run one
 * method with e.g. {@code mvn -q test -Dtest=Start#wallpaper}.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    // Launcher and settings launcher.

    // Settings screens.

    // Live wallpaper.
}
