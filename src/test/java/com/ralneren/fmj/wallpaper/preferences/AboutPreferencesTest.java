package com.ralneren.fmj.wallpaper.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.ralneren.vangogh.R;
import com.ralneren.vangogh.preferences.HoneycombWallpaperPreferenceActivity;
import com.ralneren.vangogh.preferences.HoneycombWallpaperPreferenceActivity.AboutFragment;

import java.util.Scanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AboutPreferencesTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private PreferenceScreen about;

    @Before
    public void openAbout() {
        // The show-fragment extra makes the activity open straight on AboutFragment; setup()
        // creates, starts and resumes it, and the first fragment in the manager is taken as that
        // fragment.
        Intent intent = new Intent(app, HoneycombWallpaperPreferenceActivity.class)
                .putExtra(":android:show_fragment", AboutFragment.class.getName());
        about = ((PreferenceFragment) Robolectric
                .buildActivity(HoneycombWallpaperPreferenceActivity.class, intent).setup().get()
                .getFragmentManager().getFragments().get(0)).getPreferenceScreen();
    }

    /**
     * Returns the first top-level entry of the given class; if there is none, the test fails with
     * an AssertionError naming the class.
     */
    private <T extends Preference> T entry(Class<T> type) {
        for (int i = 0; i < about.getPreferenceCount(); i++) {
            if (type.isInstance(about.getPreference(i))) {
                return type.cast(about.getPreference(i));
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void bannerShowsTheManifestVersionInItsFormatAndTheCopyright() throws Exception {
        String versionName = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        assertNotNull(versionName);

        // With no view to reuse and no parent, getView builds a fresh row to inspect.
        View row = entry(BannerPreference.class).getView(null, null);

        assertEquals(String.format(app.getString(R.string.banner_version_format), versionName),
                ((TextView) row.findViewById(R.id.version)).getText().toString());
        assertEquals(app.getString(R.string.banner_copyright),
                ((TextView) row.findViewById(R.id.copyright)).getText().toString());
        assertNotNull(((ImageView) row.findViewById(R.id.logo)).getDrawable());
    }

    @Test
    public void eulaAndLicensesOpenWebViewActivityOnTheirAssetPage() throws Exception {
        ListAdapter adapter = about.getRootAdapter();
        for (Class<? extends Preference> type : new Class[] { EulaPreference.class, LicensesPreference.class }) {
            Preference preference = entry(type);
            // Clicking by adapter position runs the entry's own click handling, which starts the
            // activity that the next lines pick up.
            for (int i = 0; i < adapter.getCount(); i++) {
                if (adapter.getItem(i) == preference) {
                    about.onItemClick(null, null, i, adapter.getItemId(i));
                }
            }
            Intent started = shadowOf(app).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
            Uri page = started.getData();
            assertEquals("file:///android_asset/" + page.getLastPathSegment(), page.toString());
            // The page is the entry's own: its title is the entry's title.
            try (Scanner asset = new Scanner(app.getAssets().open(page.getLastPathSegment()), "UTF-8")) {
                // The \A delimiter makes next() return the whole file as one token.
                assertTrue(asset.useDelimiter("\\A").next().contains("<title>" + preference.getTitle() + "</title>"));
            }

            WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, started).setup().get();
            WebView webView = activity.findViewById(R.id.web_view);
            // The web view must have loaded exactly the URI the intent carried.
            assertEquals(page.toString(), shadowOf(webView).getLastLoadedUrl());
        }
    }
}
