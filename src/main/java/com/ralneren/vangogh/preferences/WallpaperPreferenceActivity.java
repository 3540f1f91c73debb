/*
 * Preference screen for older platforms that chooses its content from an integer mode extra. The
 * mode is compared with the settings, about and social values from resources, and a match loads
 * that page's XML and title. Any other mode loads the combined preference page.
 */
package com.ralneren.vangogh.preferences;

import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import com.ralneren.vangogh.R;

public class WallpaperPreferenceActivity extends PreferenceActivity {
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Intent intent = getIntent();
        // A missing extra yields 0, which reaches the default page unless one of the resource mode
        // values is also 0.
        final int keyMode = intent.getIntExtra(getString(R.string.key_mode), 0);
        final int keyModeSettings = getResources().getInteger(R.integer.key_mode_settings);
        final int keyModeAbout = getResources().getInteger(R.integer.key_mode_about);
        final int keyModeSocial = getResources().getInteger(R.integer.key_mode_social);
        
        if (keyMode == keyModeSettings) {
            addPreferencesFromResource(R.xml.prefs_autoscroll);
            addPreferencesFromResource(R.xml.prefs_scrollfix);
            setTitle(R.string.prefs_settings);
        }
        else if (keyMode == keyModeAbout) {
            addPreferencesFromResource(R.xml.prefs_about);
            // Same rule as the about fragment: the more link is disabled and unselectable when no
            // activity can view its address.
            if (!PreferenceLauncherActivity.isAboutLinkAvailable(this)) {
                Preference preference = findPreference(getString(R.string.key_about_more));
                if (preference != null) {
                    preference.setEnabled(false);
                    preference.setSelectable(false);
                }
            }
            setTitle(R.string.prefs_about);
        }
        else if (keyMode == keyModeSocial) {
            addPreferencesFromResource(R.xml.prefs_social);
            setTitle(R.string.prefs_social);
        }
        else {
            addPreferencesFromResource(R.xml.prefs);
        }
    }
}
