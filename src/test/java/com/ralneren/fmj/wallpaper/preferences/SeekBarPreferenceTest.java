/*
 * Drives the screen count entry of the settings screen the way a user would: its list row is
 * tapped to open the dialog, the seek bar is moved, and OK or Cancel is pressed. Each test then
 * reads the stored int from the default shared preferences and the entry's summary, so both the
 * saving and the display of the value are checked.
 */
package com.ralneren.fmj.wallpaper.preferences;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.widget.ListAdapter;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ralneren.vangogh.R;
import com.ralneren.vangogh.preferences.HoneycombWallpaperPreferenceActivity;
import com.ralneren.vangogh.preferences.HoneycombWallpaperPreferenceActivity.SettingsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The screen count entry of the settings screen: min 2, max 9, default 5 (prefs_scrollfix). */
@RunWith(RobolectricTestRunner.class)
public class SeekBarPreferenceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    /**
     * The entry is looked up by this key, and the tests read its saved value under it.
     */
    private final String key = app.getString(R.string.key_settings_screencount);
    private SeekBarPreference screenCount;
    private PreferenceScreen screen;

    @Before
    public void openSettings() {
        // The entry depends on scroll fix, so scroll fix is on.
        prefs.edit().putBoolean(app.getString(R.string.key_settings_scrollfix), true).commit();
        Intent intent = new Intent(app, HoneycombWallpaperPreferenceActivity.class)
                .putExtra(":android:show_fragment", SettingsFragment.class.getName());
        PreferenceFragment settings = (PreferenceFragment) Robolectric
                .buildActivity(HoneycombWallpaperPreferenceActivity.class, intent).setup().get()
                .getFragmentManager().getFragments().get(0);
        screen = settings.getPreferenceScreen();
        screenCount = (SeekBarPreference) settings.findPreference(key);
    }

    /** Taps the entry as its list would and returns the dialog it opens. */
    private AlertDialog openDialog() {
        ListAdapter adapter = screen.getRootAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) == screenCount) {
                screen.onItemClick(null, null, i, adapter.getItemId(i));
            }
        }
        // The tap shows the dialog, which the entry hands back through getDialog.
        return (AlertDialog) screenCount.getDialog();
    }

    private void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling the main looper runs any work the button click posted before the test reads the
        // preferences.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(AlertDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void dialogShowsMinMaxAndCurrentAndOkSavesTheMovedValue() {
        AlertDialog dialog = openDialog();
        SeekBar bar = dialog.findViewById(R.id.seek_bar);
        assertEquals("2", text(dialog, R.id.text_min));
        assertEquals("9", text(dialog, R.id.text_max));
        assertEquals("5", text(dialog, R.id.text_current));
        assertEquals(app.getString(R.string.description_screencount), text(dialog, R.id.text_description));
        // The bar counts from 0, offset by the minimum: max 7 is 9 - 2 and progress 3 is 5 - 2.
        assertEquals(7, bar.getMax());
        assertEquals(3, bar.getProgress());

        // Progress 6 maps to 6 + 2 = 8, and the current value label follows at once, before OK is
        // pressed.
        bar.setProgress(6);
        assertEquals("8", text(dialog, R.id.text_current));
        press(dialog, DialogInterface.BUTTON_POSITIVE);

        assertEquals(8, prefs.getInt(key, -1));
        assertEquals(String.format(app.getString(R.string.summary_screencount), 8), screenCount.getSummary());
        // Reopening the dialog starts from the saved 8, not from the default.
        assertEquals("8", text(openDialog(), R.id.text_current));
    }

    @Test
    public void cancelKeepsTheOldValue() {
        AlertDialog dialog = openDialog();
        ((SeekBar) dialog.findViewById(R.id.seek_bar)).setProgress(0);
        press(dialog, DialogInterface.BUTTON_NEGATIVE);

        // The -1 fallback would show a missing value; reading 5 means the stored value is still
        // the default.
        assertEquals(5, prefs.getInt(key, -1));
        assertEquals(String.format(app.getString(R.string.summary_screencount), 5), screenCount.getSummary());
    }
}
