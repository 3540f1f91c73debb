/*
 * Starts WallpaperPreferenceActivity under Robolectric, with or without a key_mode extra, and
 * checks which entries its preference screen lists and what title it takes. entries flattens a
 * group into a space-separated list of keys or class names, so each screen's content is compared
 * as one string. With no mode, the three groups appear as categories in a fixed order.
 */
package com.ralneren.vangogh.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceGroup;
import android.preference.PreferenceScreen;

import com.ralneren.fmj.wallpaper.preferences.SocialPreferencesTest;
import com.ralneren.vangogh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WallpaperPreferenceActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the activity with key_mode set to the given mode resource, or with no extra for 0. */
    private WallpaperPreferenceActivity start(int modeId) {
        Intent intent = new Intent(app, WallpaperPreferenceActivity.class);
        if (modeId != 0) {
            // The extra is named by the key_mode string, and its value is the integer the resource
            // holds, not the resource id. A modeId of 0 leaves the extra out, which yields the
            // full list.
            intent.putExtra(app.getString(R.string.key_mode), app.getResources().getInteger(modeId));
        }
        return Robolectric.buildActivity(WallpaperPreferenceActivity.class, intent).setup().get();
    }

    /** Each entry of the group as its class name, or its key when it has one. */
    private static String entries(PreferenceGroup group) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < group.getPreferenceCount(); i++) {
            Preference p = group.getPreference(i);
            // Entries without a key show as their class names. For example, the About screen reads
            // BannerPreference EulaPreference LicensesPreference followed by the more key.
            out.append(p.getKey() != null ? p.getKey() : p.getClass().getSimpleName()).append(' ');
        }
        // trim drops the space after the last entry and gives an empty string for an empty group.
        return out.toString().trim();
    }

    private String settingsEntries() {
        // The five settings keys in screen order; both the settings mode and the first category of
        // the full list must match them.
        return app.getString(R.string.key_settings_autoscroll) + " "
                + app.getString(R.string.key_settings_autoscroll_inactivity) + " "
                + app.getString(R.string.key_settings_scrollfix) + " "
                + app.getString(R.string.key_settings_screencount) + " "
                + app.getString(R.string.key_settings_loopscreens);
    }

    @Test
    public void keyModeShowsSettingsAboutSocialOrTheFullList() {
        String about = "BannerPreference EulaPreference LicensesPreference " + app.getString(R.string.key_about_more);
        String social = "FacebookPreference TwitterPreference";

        WallpaperPreferenceActivity activity = start(R.integer.key_mode_settings);
        assertEquals(settingsEntries(), entries(activity.getPreferenceScreen()));
        assertEquals(app.getString(R.string.prefs_settings), activity.getTitle());

        activity = start(R.integer.key_mode_about);
        assertEquals(about, entries(activity.getPreferenceScreen()));
        assertEquals(app.getString(R.string.prefs_about), activity.getTitle());

        activity = start(R.integer.key_mode_social);
        assertEquals(social, entries(activity.getPreferenceScreen()));
        assertEquals(app.getString(R.string.prefs_social), activity.getTitle());

        PreferenceScreen all = start(0).getPreferenceScreen();
        // With no mode, the screen holds exactly three categories: settings, about, then social.
        assertEquals(3, all.getPreferenceCount());
        assertEquals(settingsEntries(), entries((PreferenceCategory) all.getPreference(0)));
        assertEquals(about, entries((PreferenceCategory) all.getPreference(1)));
        assertEquals(social, entries((PreferenceCategory) all.getPreference(2)));
    }

    @Test
    public void aboutMoreEntryIsDisabledUntilSomethingResolvesItsAddress() {
        String more = app.getString(R.string.key_about_more);
        Preference entry = start(R.integer.key_mode_about).findPreference(more);
        assertFalse(entry.isEnabled());
        assertFalse(entry.isSelectable());

        // After canView for the more address, a new activity is started, and its entry must be
        // enabled and selectable.
        SocialPreferencesTest.canView(app, R.string.uri_more_address);

        entry = start(R.integer.key_mode_about).findPreference(more);
        assertTrue(entry.isEnabled());
        assertTrue(entry.isSelectable());
    }
}
