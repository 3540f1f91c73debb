/*
 * Starts the launcher, the settings screens and the live wallpaper under Robolectric, and prints
 * what a user or host would see: dialogs, buttons, started intents, toasts, preference rows and
 * frame summaries. launcher and preferenceLauncher launch the same activity several times in one
 * method, so later launches see what earlier ones stored in the default preferences;
 * launcherShowDialog, launcherPress and launcherPrintStarted print each step. settings,
 * legacySettings and webView open preference screens and walk them with settingsPrint and
 * settingsShown. wallpaper steps a WallpaperHost engine through Android's callback order and
 * summarises each frame with printFrame.
 */
package com.ralneren.vangogh;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;
import android.preference.PreferenceGroup;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.google.android.gles_jni.GLFrames;
import com.ralneren.fmj.wallpaper.preferences.EulaPreference;
import com.ralneren.fmj.wallpaper.preferences.LicensesPreference;
import com.ralneren.fmj.wallpaper.preferences.WebViewActivity;
import com.ralneren.host.ShadowWallpaperEngine;
import com.ralneren.vangogh.launcher.LauncherActivity;
import com.ralneren.vangogh.preferences.HoneycombWallpaperPreferenceActivity;
import com.ralneren.vangogh.preferences.PreferenceLauncherActivity;
import com.ralneren.vangogh.preferences.WallpaperPreferenceActivity;

import java.util.List;
import java.util.Scanner;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts each start class of the manifest as Android does, with Robolectric as the host, and
 * prints what a user would see. Not a test: surefire's default pattern leaves it out; run one
 * method with e.g. {@code mvn -q test -Dtest=Start#wallpaper}.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    // Launcher and settings launcher.

    @Test
    public void launcher() {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("First launch:");
        // The first launch shows a dialog with a web view, which launcherShowDialog picks up as
        // the latest dialog.
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        AlertDialog dialog = launcherShowDialog();
        // Robolectric's WebView records the URL it was asked to load but never loads it or reports
        // finishing.
        WebView page = (WebView) dialog.findViewById(R.id.web_view);
        System.out.println("  page " + shadowOf(page).getLastLoadedUrl() + "; the host finishes loading it:");
        // This view is handed to onPageFinished as the view that finished. Any loadUrl the client
        // makes on it is printed and passed on to the dialog's page.
        WebView engine = new WebView(activity) {
            @Override
            public void loadUrl(String url) {
                System.out.println("  page <- " + url);
                page.loadUrl(url);
            }
        };
        // This calls the client's onPageFinished by hand, doing the host's part of loading with
        // the last URL the page was given.
        shadowOf(page).getWebViewClient().onPageFinished(engine, shadowOf(page).getLastLoadedUrl());
        launcherPress(activity, dialog, DialogInterface.BUTTON_POSITIVE);

        System.out.println("Second launch:");
        // Shared preferences persist within one test method, so this launch sees the state that
        // the first launch's button press stored.
        launcherPrintStarted(Robolectric.buildActivity(LauncherActivity.class).setup().get());

        // A next-prompt time of 1 ms after the epoch is earlier than any current clock, so the
        // prompt is due. commit() writes it before the launch reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putLong("rate_time_next_prompt", 1L).commit();
        System.out.println("Third launch, the next rate prompt time passed:");
        launcherPrintStarted(Robolectric.buildActivity(LauncherActivity.class).setup().get());
        System.out.println("Fourth launch, the third since the change log:");
        activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        launcherPress(activity, launcherShowDialog(), DialogInterface.BUTTON_POSITIVE);

        System.out.println("Fifth launch, no activity for the picker, the chooser or the Nook action:");
        // From here, starting an intent that nothing resolves throws instead of being recorded;
        // the toast and finishing state printed show how the launcher handles that.
        shadowOf(app).checkActivities(true);
        activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        launcherPress(activity, launcherShowDialog(), DialogInterface.BUTTON_POSITIVE);
    }

    @Test
    public void preferenceLauncher() {
        System.out.println("Opened from the wallpaper preview's settings button:");
        // The same intent, with its preview-mode extra, serves both launches, so the second shows
        // the effect of what the first stored.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreferenceLauncherActivity.class)
                .putExtra("android.service.wallpaper.PREVIEW_MODE", true);
        PreferenceLauncherActivity activity =
                Robolectric.buildActivity(PreferenceLauncherActivity.class, intent).setup().get();
        launcherPress(activity, launcherShowDialog(), DialogInterface.BUTTON_POSITIVE);
        System.out.println("Opened again:");
        launcherPrintStarted(Robolectric.buildActivity(PreferenceLauncherActivity.class, intent).setup().get());
    }

    private static AlertDialog launcherShowDialog() {
        // This is the most recently shown dialog. If the launch showed none, it is an earlier
        // launch's dialog or null.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        CharSequence message = shadowOf(dialog).getMessage();
        System.out.println("  dialog \"" + shadowOf(dialog).getTitle() + "\""
                + (message == null || message.length() == 0 ? "" : ": " + message));
        // The box exists only in some dialog layouts; it is printed as an empty box.
        View box = dialog.findViewById(R.id.checkbox_dont_ask);
        if (box != null) {
            System.out.println("  [ ] " + ((CheckBox) box).getText());
        }
        // Absent or hidden buttons are skipped, so only buttons a user could press are listed.
        for (int which : new int[] { DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE }) {
            Button button = dialog.getButton(which);
            if (button != null && button.getVisibility() == View.VISIBLE) {
                System.out.println("  button [" + button.getText() + "]");
            }
        }
        return dialog;
    }

    private static void launcherPress(Activity activity, AlertDialog dialog, int which) {
        System.out.println("  presses [" + dialog.getButton(which).getText() + "]");
        // performClick runs the dialog's listener. Idling the main looper then runs anything it
        // posted, such as a start or a dismissal, before the started intents are printed.
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        launcherPrintStarted(activity);
    }

    private static void launcherPrintStarted(Activity activity) {
        // Drains every recorded start in order; getNextStartedActivity returns null once none is
        // left. An explicit intent prints its short class name, an implicit one its action, then
        // any data and each extra as key=value.
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            String extras = "";
            for (String key : started.getExtras() == null ? new String[0]
                    : started.getExtras().keySet().toArray(new String[0])) {
                extras += " " + key + "=" + started.getExtras().get(key);
            }
            System.out.println("  starts " + (started.getComponent() != null
                    ? started.getComponent().getShortClassName() : started.getAction())
                    + (started.getData() == null ? "" : " " + started.getData()) + extras);
        }
        // The toast is printed once and then reset, so the next print does not repeat it.
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("  toast \"" + ShadowToast.getTextOfLatestToast() + "\"");
            ShadowToast.reset();
        }
        // isFinishing is true once the activity has called finish().
        System.out.println("  launcher " + (activity.isFinishing() ? "finishes" : "stays open"));
    }

    // Settings screens.

    @Test
    public void settings() {
        Application app = RuntimeEnvironment.getApplication();
        // Without a fragment extra, the activity lists headers. Each header's fragment name then
        // opens a fresh activity showing only that fragment.
        ListAdapter headers = Robolectric.buildActivity(HoneycombWallpaperPreferenceActivity.class).setup().get()
                .getListAdapter();
        for (int i = 0; i < headers.getCount(); i++) {
            PreferenceActivity.Header header = (PreferenceActivity.Header) headers.getItem(i);
            System.out.println("Header \"" + header.getTitle(app.getResources()) + "\""
                    + (header.iconRes != 0 ? " (icon)" : "") + ", tapped:");
            Intent intent = new Intent(app, HoneycombWallpaperPreferenceActivity.class)
                    .putExtra(":android:show_fragment", header.fragment);
            settingsPrint(settingsFragment(intent).getPreferenceScreen(), "  ");
        }
    }

    @Test
    public void legacySettings() {
        Application app = RuntimeEnvironment.getApplication();
        // The 0 at the end marks a run with no key_mode extra at all.
        int[] modes = { R.integer.key_mode_settings, R.integer.key_mode_about, R.integer.key_mode_social, 0 };
        for (int mode : modes) {
            Intent intent = new Intent(app, WallpaperPreferenceActivity.class);
            if (mode != 0) {
                // The extra's key is the key_mode string and its value is the integer the mode
                // resource holds, not the resource id.
                intent.putExtra(app.getString(R.string.key_mode), app.getResources().getInteger(mode));
            }
            WallpaperPreferenceActivity activity =
                    Robolectric.buildActivity(WallpaperPreferenceActivity.class, intent).setup().get();
            System.out.println("key_mode " + (mode == 0 ? "missing" : app.getResources().getInteger(mode))
                    + ", title \"" + activity.getTitle() + "\":");
            settingsPrint(activity.getPreferenceScreen(), "  ");
        }
    }

    @Test
    public void webView() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, HoneycombWallpaperPreferenceActivity.class).putExtra(":android:show_fragment",
                HoneycombWallpaperPreferenceActivity.AboutFragment.class.getName());
        PreferenceScreen about = settingsFragment(intent).getPreferenceScreen();
        ListAdapter entries = about.getRootAdapter();
        for (int i = 0; i < entries.getCount(); i++) {
            Preference entry = (Preference) entries.getItem(i);
            // Only these two entry types open a web view; the others are skipped.
            if (!(entry instanceof EulaPreference || entry instanceof LicensesPreference)) {
                continue;
            }
            System.out.println("About, taps \"" + entry.getTitle() + "\":");
            // The click records the start intent, and that same intent then builds the
            // WebViewActivity, so the activity reads its data as the host would pass it.
            about.onItemClick(null, null, i, entries.getItemId(i));
            Intent started = shadowOf(app).getNextStartedActivity();
            System.out.println("  starts " + started.getComponent().getShortClassName() + " " + started.getData());
            WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, started).setup().get();
            String url = shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl();
            System.out.println("  web view loads " + url + ":");
            // The page is read from the asset named by the URL's last path segment: a URL ending
            // in x.html opens asset x.html, which only works for assets at the root.
            try (Scanner page = new Scanner(app.getAssets().open(Uri.parse(url).getLastPathSegment()), "UTF-8")) {
                // The "\\A" delimiter makes next() return the whole stream. The head is dropped,
                // tags become spaces and runs of whitespace become one space.
                String text = page.useDelimiter("\\A").next().replaceAll("(?s)<head>.*</head>|<[^>]*>", " ")
                        .replaceAll("\\s+", " ").trim();
                // Text longer than 200 characters is cut to 200 and ends with "...".
                System.out.println("  " + (text.length() > 200 ? text.substring(0, 200) + "..." : text));
            }
        }
    }

    private static PreferenceFragment settingsFragment(Intent intent) {
        // The show_fragment extra makes the named fragment the only one, so index 0 is that
        // fragment.
        return (PreferenceFragment) Robolectric.buildActivity(HoneycombWallpaperPreferenceActivity.class, intent)
                .setup().get().getFragmentManager().getFragments().get(0);
    }

    /** One line an entry: what its row shows, and whether it is enabled. */
    private static void settingsPrint(PreferenceGroup group, String indent) {
        // Groups print their title after "==" and their entries two spaces deeper, so nested
        // screens and categories show as an indented tree.
        for (int i = 0; i < group.getPreferenceCount(); i++) {
            Preference entry = group.getPreference(i);
            if (entry instanceof PreferenceGroup) {
                System.out.println(indent + "== " + entry.getTitle());
                settingsPrint((PreferenceGroup) entry, indent + "  ");
                continue;
            }
            // Each row is inflated without a parent, and settingsShown collects its visible
            // content; the trailing space of the last part is trimmed.
            System.out.println(indent + entry.getClass().getSimpleName() + ": "
                    + settingsShown(entry.getView(null, null)).trim()
                    + (entry.isEnabled() ? "" : "  (disabled)"));
        }
    }

    /**
     * Walks the row's views depth first. An invisible or gone view is skipped together with all
     * its children.
     */
    private static String settingsShown(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        // CheckBox is a TextView subclass, so it must be tested first; otherwise its label would
        // print instead of its state.
        if (view instanceof CheckBox) {
            return ((CheckBox) view).isChecked() ? "[x] " : "[ ] ";
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            return text.length() == 0 ? "" : "\"" + text + "\" ";
        }
        // For example, a row with title "A", an empty summary and a ticked box yields "\"A\" [x]
        // ".
        if (view instanceof ImageView) {
            return ((ImageView) view).getDrawable() == null ? "" : "(image) ";
        }
        String shown = "";
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shown += settingsShown(((ViewGroup) view).getChildAt(i));
            }
        }
        return shown;
    }

    // Live wallpaper.
    @Test
    @Config(shadows = ShadowWallpaperEngine.class)
    public void wallpaper() {
        // create runs onCreate, onSurfaceCreated and onSurfaceChanged; nothing is drawn until the
        // engine is made visible.
        WallpaperHost host = new WallpaperHost();
        host.create(720, 1280);
        printFrame("created, 720 x 1280, not visible yet");
        host.engine.onVisibilityChanged(true);
        printFrame("visible, first frame");
        // Launcher offsets of 0, 0.5 and 1 cover the start, middle and end of the pan.
        for (float x : new float[] {0f, 0.5f, 1f}) {
            host.offset(x);
            printFrame("offset " + x);
        }
        // Preview mode is set on the shadow engine before the offset, so that offset is delivered
        // while previewing.
        host.preview(true);
        host.offset(0.2f);
        printFrame("preview, offset 0.2");
        host.preview(false);
        host.engine.onVisibilityChanged(false);
        printFrame("hidden");
        // Teardown runs in the host's order: hidden, then surface destroyed, then engine
        // destroyed.
        host.engine.onSurfaceDestroyed(host.engine.getSurfaceHolder());
        printFrame("surface destroyed");
        host.engine.onDestroy();
        printFrame("destroyed");
    }

    private static void printFrame(String step) {
        try {
            // The first frame of a new context sets the viewport; later steps wait for frames
            // drawn after the change.
            GLFrames.awaitFrameCount(step.contains("first") ? 1 : GLFrames.frameCount() + 3, 1000);
        } catch (InterruptedException e) {
            // An interrupted wait becomes a test failure. A wait that times out after 1000 ms is
            // not checked, so steps after hiding print the last frame drawn.
            throw new AssertionError(e);
        }
        List<GLFrames.Call> frame = GLFrames.lastFrame();
        // Binds to texture 0 only unbind. The TreeSet keeps each texture name once, sorted.
        Set<Object> textures = new TreeSet<>();
        for (GLFrames.Call bind : WallpaperHost.calls(frame, "glBindTexture")) {
            if (!bind.args.get(1).equals(0)) {
                textures.add(bind.args.get(1));
            }
        }
        // OpenGL matrices are column-major, so elements 12 and 13 are the x and y translation.
        List<float[]> projections = WallpaperHost.projections(frame);
        System.out.println(step + ": frame " + GLFrames.frameCount()
                + ", quads " + WallpaperHost.calls(frame, "glDrawElements").size()
                + ", textures bound " + textures
                + ", viewport " + (WallpaperHost.calls(frame, "glViewport").isEmpty() ? "unchanged"
                        : WallpaperHost.calls(frame, "glViewport").get(0).args)
                + ", first layer projection translation "
                + (projections.isEmpty() ? "-" : projections.get(0)[12] + ", " + projections.get(0)[13]));
    }
}
