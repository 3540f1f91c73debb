package com.ralneren.vangogh.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.preference.PreferenceScreen;

import com.ralneren.fmj.wallpaper.preferences.BannerPreference;
import com.ralneren.fmj.wallpaper.preferences.FacebookPreference;
import com.ralneren.fmj.wallpaper.preferences.TwitterPreference;
import com.ralneren.vangogh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WallpaperPreferenceActivityTest {

    private PreferenceScreen open(int modeId) {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(context, WallpaperPreferenceActivity.class);
        intent.putExtra(context.getString(R.string.key_mode), context.getResources().getInteger(modeId));
        WallpaperPreferenceActivity activity =
                Robolectric.buildActivity(WallpaperPreferenceActivity.class, intent).setup().get();
        return activity.getPreferenceScreen();
    }

    @Test
    public void keyModeAboutShowsTheAboutEntriesAndSocialTheSocialOnes() {
        PreferenceScreen about = open(R.integer.key_mode_about);
        assertTrue(about.getPreference(0) instanceof BannerPreference);
        assertNotNull(about.findPreference("about_more"));

        PreferenceScreen social = open(R.integer.key_mode_social);
        assertEquals(2, social.getPreferenceCount());
        assertTrue(social.getPreference(0) instanceof FacebookPreference);
        assertTrue(social.getPreference(1) instanceof TwitterPreference);
    }
}
