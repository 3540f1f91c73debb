/*
 * Checks that PreferenceLauncherActivity, when it has nothing to show first, starts
 * HoneycombWallpaperPreferenceActivity and passes on the show_fragment extra it was given.
 */
package com.ralneren.vangogh.preferences;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenceLauncherActivityTest {

    @Test
    public void withNothingToShowItOpensTheSettingsWithTheExtrasItWasGiven() {
        Context app = RuntimeEnvironment.getApplication();
        // current_version 1.0 is set so that nothing is shown first and the launch goes straight
        // on to the settings.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("current_version", "1.0").commit();
        Intent intent = new Intent(app, PreferenceLauncherActivity.class)
                .putExtra(":android:show_fragment", HoneycombWallpaperPreferenceActivity.AboutFragment.class.getName());

        PreferenceLauncherActivity activity =
                Robolectric.buildActivity(PreferenceLauncherActivity.class, intent).setup().get();

        // The started intent is read from the shadow, since under Robolectric nothing is actually
        // launched.
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(HoneycombWallpaperPreferenceActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals(HoneycombWallpaperPreferenceActivity.AboutFragment.class.getName(),
                settings.getStringExtra(":android:show_fragment"));
    }
}
