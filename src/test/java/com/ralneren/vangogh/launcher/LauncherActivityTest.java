/*
 * Drives LauncherActivity under Robolectric and checks what each launch shows or starts, given the
 * state in the default shared preferences. A first launch shows a change log, a due third launch
 * shows a rate prompt, and any other launch goes to the live wallpaper picker or one of its
 * fallbacks. Helpers launch the activity, catch the dialog a launch shows, press its buttons and
 * register fake activities for intent actions. Preferences and shown dialogs build up within a
 * test, so a test that launches more than once sets the keys it relies on before each launch.
 */
package com.ralneren.vangogh.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.ralneren.vangogh.R;
import com.ralneren.vangogh.VanGoghWallpaperService;
import com.ralneren.vangogh.preferences.HoneycombWallpaperPreferenceActivity.AboutFragment;
import com.ralneren.vangogh.preferences.PreferenceLauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    /**
     * Preferences the tests seed and check; they are the default preferences LauncherActivity is
     * expected to read and write.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    private LauncherActivity launch() {
        // setup() runs the activity through create, start and resume, so any dialog shown or
        // intent started from onCreate is already recorded when this returns.
        return Robolectric.buildActivity(LauncherActivity.class).setup().get();
    }

    /** The dialog this launch shows, or null when it showed none. */
    private AlertDialog shownBy(Runnable launch) {
        // ShadowDialog keeps every dialog shown in the test, so the counts are compared rather
        // than taking the latest dialog, which may belong to an earlier launch. Example: 1 before
        // and 2 after returns the dialog at index 1, while 1 and 1 returns null. If a launch shows
        // several dialogs, only the last is returned.
        int before = ShadowDialog.getShownDialogs().size();
        launch.run();
        int after = ShadowDialog.getShownDialogs().size();
        return after == before ? null : (AlertDialog) ShadowDialog.getShownDialogs().get(after - 1);
    }

    private void press(Dialog dialog, int which) {
        ((AlertDialog) dialog).getButton(which).performClick();
        // Idling the main looper runs whatever the click posted, so the listener's preference
        // writes and started intents are in place for the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Past the change log, with the next rate prompt due and this launch the third. */
    private void ratePromptDue() {
        // current_version 1.0 is what the first launch stores, so no change log shows. A
        // next-prompt time of 1 ms after the epoch is long past, and 2 earlier launches make this
        // one the third.
        prefs.edit().putString("current_version", "1.0").putLong("rate_times_launched", 2)
                .putLong("rate_time_next_prompt", 1L).commit();
    }

    private void addActivityFor(String action) {
        // The fake activity's class name is the action itself, so each action gets its own
        // component, which the fallback test later clears by the same name.
        ComponentName component = new ComponentName("org.example.picker", action);
        IntentFilter filter = new IntentFilter(action);
        // Implicit startActivity intents only match filters with CATEGORY_DEFAULT, so without it
        // the action would still not resolve.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(component);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    @Test
    public void changeLogShowsOnFirstLaunchOnlyAndSendsItsEntriesToThePage() {
        // A one-slot array lets the lambda passed to shownBy hand back the launched activity,
        // since a lambda cannot assign a local variable.
        final LauncherActivity[] activity = new LauncherActivity[1];
        AlertDialog dialog = shownBy(() -> activity[0] = launch());
        assertEquals(app.getString(R.string.dialog_changelog_title), shadowOf(dialog).getTitle().toString());
        assertEquals("1.0", prefs.getString("current_version", null));

        WebView page = (WebView) dialog.findViewById(R.id.web_view);
        assertEquals("file:///android_asset/change_log.html", shadowOf(page).getLastLoadedUrl());
        // The shadow WebView only records URLs, so the test fires the client's onPageFinished
        // itself. It then expects the client to push the entries into the page through a
        // javascript: URL.
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        String entries = "<div class=\"h1\"> Version 1.0</div><div class=\"list\"><ul>"
                + "<li>A night landscape with stars, moon, clouds, hills and cypress trees.</li>"
                + "<li>The layers pan at different speeds as the home screen scrolls.</li>"
                + "<li>Settings for auto-scroll and scroll fix.</li></ul></div>";
        // The whole entry markup is passed as one single-quoted argument of setEntries.
        assertEquals("javascript:setEntries('" + entries + "')", shadowOf(page).getLastLoadedUrl());

        // Closing the change log with the positive button goes on to the live wallpaper picker and
        // finishes the activity.
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER,
                shadowOf(activity[0]).getNextStartedActivity().getAction());
        assertTrue(activity[0].isFinishing());

        // current_version now holds 1.0, so a second launch shows no dialog at all.
        assertNull(shownBy(() -> launch()));
    }

    @Test
    public void ratePromptShowsOnTheThirdLaunchOnceItsTimeHasPassed() {
        // rate_times_launched is not set, so the first two launches stay silent even though the
        // prompt time has passed.
        prefs.edit().putString("current_version", "1.0").putLong("rate_time_next_prompt", 1L).commit();
        assertNull(shownBy(() -> launch()));
        assertNull(shownBy(() -> launch()));
        AlertDialog dialog = shownBy(() -> launch());
        assertEquals(app.getString(R.string.dialog_rate_title), shadowOf(dialog).getTitle().toString());
        assertEquals(app.getString(R.string.text_rate, app.getString(R.string.app_name)),
                shadowOf(dialog).getMessage().toString());
        // Each prompt puts the next one three days off.
        assertTrue(prefs.getLong("rate_time_next_prompt", 0) > System.currentTimeMillis());
        // Right after a prompt the next-prompt time lies ahead, so a fourth launch shows nothing.
        assertNull(shownBy(() -> launch()));
    }

    @Test
    public void rateSetsDontAskAndOpensTheMarketLink() {
        ratePromptDue();
        LauncherActivity activity = launch();
        press(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        // rate_dontask is set whether or not the link can be opened, as the next test also checks.
        assertTrue(prefs.getBoolean("rate_dontask", false));
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), market.getDataString());
    }

    @Test
    public void rateToastsWhenNoAppCanOpenTheMarketLink() {
        ratePromptDue();
        // With checkActivities on, Robolectric makes startActivity throw ActivityNotFoundException
        // for an intent nothing resolves. Nothing handles the market URI here, so the activity is
        // expected to catch this and show a toast instead.
        shadowOf(app).checkActivities(true);
        LauncherActivity activity = launch();
        press(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(prefs.getBoolean("rate_dontask", false));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(app.getString(R.string.toast_no_google_play), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dismissStopsLaterPromptsOnlyWithTheBoxTicked() {
        ratePromptDue();
        final LauncherActivity[] activity = new LauncherActivity[1];
        AlertDialog dialog = shownBy(() -> activity[0] = launch());
        // Dismissing with the box unticked still goes on to the picker and finishes the activity.
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER,
                shadowOf(activity[0]).getNextStartedActivity().getAction());
        assertTrue(activity[0].isFinishing());

        // The earlier launch moved the counters on, so they are reset to make this launch prompt
        // again. Otherwise shownBy would return null and the checkbox lookup would fail.
        ratePromptDue();
        dialog = shownBy(() -> launch());
        ((CheckBox) dialog.findViewById(R.id.checkbox_dont_ask)).setChecked(true);
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(prefs.getBoolean("rate_dontask", false));

        // With rate_dontask set, even a due third launch shows no prompt.
        ratePromptDue();
        assertNull(shownBy(() -> launch()));
    }

    @Test
    public void withNothingToShowThePickerPreselectsThisWallpaper() {
        // Only current_version is set, so neither the change log nor the rate prompt shows and the
        // launch goes straight on to the picker.
        prefs.edit().putString("current_version", "1.0").commit();
        Intent picker = shadowOf(launch()).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.getAction());
        // The picker intent names this app's wallpaper service as its live wallpaper component.
        assertEquals(new ComponentName(app, VanGoghWallpaperService.class),
                picker.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
    }

    @Test
    public void withoutAPickerItFallsBackToTheChooserThenNookThenTheAboutScreen() {
        prefs.edit().putString("current_version", "1.0").commit();
        // With activity checking on and nothing registered for ACTION_CHANGE_LIVE_WALLPAPER, the
        // picker intent cannot resolve. This forces each fallback in turn as the test registers
        // and clears the others.
        shadowOf(app).checkActivities(true);

        addActivityFor(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
        assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER,
                shadowOf(launch()).getNextStartedActivity().getAction());
        // Starting the generic chooser also shows a toast, formatted with the app name, telling
        // the user which wallpaper to choose.
        assertEquals(app.getString(R.string.toast_choose_starry_night, app.getString(R.string.app_name)),
                ShadowToast.getTextOfLatestToast());

        // Clearing the chooser's filter makes it unresolvable again, so the next launch falls
        // through to the Nook action.
        shadowOf(app.getPackageManager()).clearIntentFilterForActivity(
                new ComponentName("org.example.picker", WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER));
        addActivityFor("com.bn.nook.CHANGE_WALLPAPER");
        assertEquals("com.bn.nook.CHANGE_WALLPAPER", shadowOf(launch()).getNextStartedActivity().getAction());

        shadowOf(app.getPackageManager()).clearIntentFilterForActivity(
                new ComponentName("org.example.picker", "com.bn.nook.CHANGE_WALLPAPER"));
        final LauncherActivity[] activity = new LauncherActivity[1];
        // With no picker of any kind left, a dialog is shown and the activity stays open until its
        // button is pressed.
        AlertDialog dialog = shownBy(() -> activity[0] = launch());
        assertEquals(app.getString(R.string.dialog_no_wallpaper_picker_title), shadowOf(dialog).getTitle().toString());
        assertFalse(activity[0].isFinishing());
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        Intent about = shadowOf(activity[0]).getNextStartedActivity();
        // The positive button opens PreferenceLauncherActivity on the About fragment through the
        // show_fragment extra, then finishes the activity.
        assertEquals(PreferenceLauncherActivity.class.getName(), about.getComponent().getClassName());
        assertEquals(AboutFragment.class.getName(), about.getStringExtra(":android:show_fragment"));
        assertTrue(activity[0].isFinishing());
    }
}
