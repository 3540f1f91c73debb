/*
 * Starts HoneycombWallpaperPreferenceActivity under Robolectric, optionally on one fragment
 * through the show_fragment extra. It checks the headers, the fragments the activity accepts, the
 * About screen's more entry and the values the Settings fragment saves. start builds the activity,
 * shown fetches its single fragment, and click drives an entry through its screen's list so the
 * preference reacts as it would to a tap. The settings test checks the stored keys, types and
 * defaults before and after changing each entry.
 */
package com.ralneren.vangogh.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity.Header;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.widget.ListAdapter;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ralneren.fmj.wallpaper.preferences.BannerPreference;
import com.ralneren.fmj.wallpaper.preferences.SeekBarPreference;
import com.ralneren.fmj.wallpaper.preferences.SocialPreferencesTest;
import com.ralneren.vangogh.R;
import com.ralneren.vangogh.preferences.HoneycombWallpaperPreferenceActivity.AboutFragment;
import com.ralneren.vangogh.preferences.HoneycombWallpaperPreferenceActivity.SettingsFragment;
import com.ralneren.vangogh.preferences.HoneycombWallpaperPreferenceActivity.SocialFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HoneycombWallpaperPreferenceActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the activity as AboutCancelListener does, with a fragment name (or null), and returns it. */
    private HoneycombWallpaperPreferenceActivity start(String fragmentName) {
        Intent intent = new Intent(app, HoneycombWallpaperPreferenceActivity.class);
        if (fragmentName != null) {
            // This is the extra key PreferenceActivity reads to open one fragment directly; a null
            // name leaves it out.
            intent.putExtra(":android:show_fragment", fragmentName);
        }
        // setup() carries the activity through create and resume, so the fragment named in the
        // extra is already attached when this returns.
        return Robolectric.buildActivity(HoneycombWallpaperPreferenceActivity.class, intent).setup().get();
    }

    private PreferenceFragment shown(HoneycombWallpaperPreferenceActivity activity) {
        List<Fragment> fragments = activity.getFragmentManager().getFragments();
        // Fails the test unless exactly one fragment is attached, so the cast below reads the
        // fragment that was asked for.
        assertEquals(1, fragments.size());
        return (PreferenceFragment) fragments.get(0);
    }

    /** Taps the entry as its list would. */
    private static void click(PreferenceScreen screen, Preference preference) {
        // The root adapter lists the screen's entries in display order, so the position found here
        // is the one a tap would report.
        ListAdapter adapter = screen.getRootAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Entries are matched by identity, because the same Preference object must be found,
            // not an equal one.
            if (adapter.getItem(i) == preference) {
                // onItemClick with no parent or view still runs the entry's click handling: a
                // checkbox toggles and saves, and a dialog preference opens its dialog.
                screen.onItemClick(null, null, i, adapter.getItemId(i));
                return;
            }
        }
        throw new AssertionError("not on the screen: " + preference);
    }

    @Test
    public void theThreeHeadersNameTheThreeFragmentsAndOnlyTheseAreValid() {
        HoneycombWallpaperPreferenceActivity activity = start(null);
        List<Header> headers = new ArrayList<>();
        // onBuildHeaders fills the given list, so a fresh list holds exactly the headers this
        // activity adds.
        activity.onBuildHeaders(headers);

        Class<?>[] fragments = { SettingsFragment.class, AboutFragment.class, SocialFragment.class };
        int[] titles = { R.string.prefs_settings, R.string.prefs_about, R.string.prefs_social };
        assertEquals(3, headers.size());
        for (int i = 0; i < 3; i++) {
            assertEquals(app.getString(titles[i]), headers.get(i).getTitle(app.getResources()));
            assertEquals(fragments[i].getName(), headers.get(i).fragment);
            assertTrue(activity.isValidFragment(headers.get(i).fragment));
        }
        // Only the About header, at index 1, is checked for an icon.
        assertEquals(R.drawable.ic_about, headers.get(1).iconRes);

        // isValidFragment rejects both the base PreferenceFragment and a name that is not a
        // fragment at all.
        assertFalse(activity.isValidFragment(PreferenceFragment.class.getName()));
        assertFalse(activity.isValidFragment(HoneycombWallpaperPreferenceActivity.class.getName()));
        // PreferenceActivity throws IllegalArgumentException when the extra names a fragment that
        // isValidFragment rejects, so starting with one fails.
        assertThrows(IllegalArgumentException.class, () -> start(PreferenceFragment.class.getName()));
    }

    @Test
    public void showFragmentExtraOpensAbout() {
        PreferenceFragment fragment = shown(start(AboutFragment.class.getName()));

        assertTrue(fragment instanceof AboutFragment);
        // The About screen begins with the banner entry.
        assertTrue(fragment.getPreferenceScreen().getPreference(0) instanceof BannerPreference);
    }

    @Test
    public void moreEntryIsDisabledUntilSomethingResolvesItsAddress() {
        String more = app.getString(R.string.key_about_more);
        Preference entry = shown(start(AboutFragment.class.getName())).findPreference(more);
        // The entry must be both disabled and not selectable.
        assertFalse(entry.isEnabled());
        assertFalse(entry.isSelectable());

        // After canView for the more address, a fresh activity is started. The first screen is not
        // checked again, because the entry's state is expected to be fixed when the screen is
        // built.
        SocialPreferencesTest.canView(app, R.string.uri_more_address);

        entry = shown(start(AboutFragment.class.getName())).findPreference(more);
        assertTrue(entry.isEnabled());
        assertTrue(entry.isSelectable());
    }

    @Test
    public void settingsAreSavedUnderTheKeysAndDefaultsTheEngineReads() {
        // WallpaperEngine.applySetting reads these keys from the default preferences, with these
        // getters and defaults.
        Resources res = app.getResources();
        String autoScroll = app.getString(R.string.key_settings_autoscroll);
        String inactivity = app.getString(R.string.key_settings_autoscroll_inactivity);
        String scrollFix = app.getString(R.string.key_settings_scrollfix);
        String screenCount = app.getString(R.string.key_settings_screencount);
        String loop = app.getString(R.string.key_settings_loopscreens);
        boolean defaultLoop = res.getBoolean(R.bool.default_loopscreens);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

        // Opening the Settings fragment is what stores the defaults checked below.
        PreferenceFragment settings = shown(start(SettingsFragment.class.getName()));
        PreferenceScreen screen = settings.getPreferenceScreen();

        // Opening the screen stores each entry's default: the engine's own defaults.
        assertFalse(prefs.getBoolean(autoScroll, true));
        assertEquals(res.getInteger(R.integer.default_autoscroll_inactivity), prefs.getInt(inactivity, -1));
        assertFalse(prefs.getBoolean(scrollFix, true));
        assertEquals(res.getInteger(R.integer.default_screencount), prefs.getInt(screenCount, -1));
        assertEquals(defaultLoop, prefs.getBoolean(loop, !defaultLoop));

        for (String key : new String[] { autoScroll, scrollFix, loop }) {
            // Each tap toggles the checkbox and saves it, so all three stored values flip from
            // their defaults.
            click(screen, (CheckBoxPreference) settings.findPreference(key));
        }
        assertTrue(prefs.getBoolean(autoScroll, false));
        assertTrue(prefs.getBoolean(scrollFix, false));
        assertEquals(!defaultLoop, prefs.getBoolean(loop, defaultLoop));

        for (String key : new String[] { inactivity, screenCount }) {
            click(screen, (SeekBarPreference) settings.findPreference(key));
            // The tap opened the preference's dialog; it is fetched again from the fragment to
            // reach the seek bar and label.
            AlertDialog dialog = (AlertDialog) ((SeekBarPreference) settings.findPreference(key)).getDialog();
            SeekBar bar = dialog.findViewById(R.id.seek_bar);
            // Moving the bar to the top of its range selects a value other than the default, as
            // long as the default is below the maximum.
            bar.setProgress(bar.getMax());
            // The label is read before OK is pressed, and the saved int must equal it. This checks
            // that the stored value is what the dialog showed rather than the raw progress.
            String chosen = ((TextView) dialog.findViewById(R.id.text_current)).getText().toString();
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Idling runs what the OK click posted, so the value is saved before the check.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Integer.parseInt(chosen), prefs.getInt(key, -1));
        }
    }
}
