/*
 * Header-based preference screen for newer platforms, with separate fragments for the settings,
 * about and social pages. The header list built by the framework is kept so that onResume can
 * switch to the header whose fragment matches the launching intent's show-fragment extra.
 * isValidFragment accepts only the three nested fragment classes.
 */
package com.ralneren.vangogh.preferences;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;

import com.ralneren.vangogh.R;

import java.util.List;

public class HoneycombWallpaperPreferenceActivity extends PreferenceActivity {
    
    private List<Header> headers;
    
    /**
     * Compares the requested name with each allowed class's fully qualified name. Any other name,
     * including null, returns false.
     */
    @Override
    protected boolean isValidFragment(final String fragmentName) {
        for (Class c : new Class[] { SettingsFragment.class, AboutFragment.class, SocialFragment.class }) {
            if (c.getName().equals(fragmentName)) {
                return true;
            }
        }
        
        return false;
    }
    
    @Override
    public void onBuildHeaders(List<Header> target) {
        loadHeadersFromResource(R.xml.prefs_headers, target);
        // Keeps a reference to the framework's list, not a copy. Until headers are built this
        // stays null, and onResume then switches nothing.
        headers = target;
    }
    
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        
        // AboutCancelListener sets this extra to the about fragment's name, and
        // PreferenceLauncherActivity passes it through by copying extras.
        String fragmentName = getIntent().getStringExtra(":android:show_fragment");
        
        if (fragmentName != null && headers != null) {
            for (Header header : headers) {
                // The first match wins.
                if (fragmentName.equals(header.fragment)) {
                    switchToHeader(header);
                    break;
                }
            }
        }
    }
    
    public static class SettingsFragment extends PreferenceFragment {
        @Override
        public void onCreate(final Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.prefs_autoscroll);
            addPreferencesFromResource(R.xml.prefs_scrollfix);
        }
    }
    
    public static class AboutFragment extends PreferenceFragment {
        @Override
        public void onCreate(final Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.prefs_about);
            
            // The fragment may not be attached yet, so the activity is checked first. If no app
            // can open the about link, its preference is greyed out and made unclickable.
            if (getActivity() != null && !PreferenceLauncherActivity.isAboutLinkAvailable(getActivity())) {
                Preference preference = findPreference(getActivity().getString(R.string.key_about_more));
                if (preference != null) {
                    preference.setEnabled(false);
                    preference.setSelectable(false);
                }
            }
        }
    }
    
    public static class SocialFragment extends PreferenceFragment {
        @Override
        public void onCreate(final Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.prefs_social);
        }
    }
}
