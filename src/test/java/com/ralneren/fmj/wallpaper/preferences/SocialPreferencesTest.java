/*
 * Checks that the social settings screen's entries open a VIEW intent for a web address by
 * default, and for an app address once an activity resolves it; it also checks that each entry
 * shows an icon. Before each test, strict activity checks are turned on, a viewer is registered
 * for both web addresses, and the preference activity opens straight onto SocialFragment. tap()
 * clicks an entry through the screen's own adapter and reads back the intent the application
 * recorded. canView is public and static, and it makes one string-resource address viewable.
 */
package com.ralneren.fmj.wallpaper.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.widget.ImageView;
import android.widget.ListAdapter;

import com.ralneren.vangogh.R;
import com.ralneren.vangogh.preferences.HoneycombWallpaperPreferenceActivity;
import com.ralneren.vangogh.preferences.HoneycombWallpaperPreferenceActivity.SocialFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starting an activity that nothing resolves fails here, as on a device. */
@RunWith(RobolectricTestRunner.class)
public class SocialPreferencesTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private PreferenceScreen social;

    @Before
    public void openSocial() {
        // Both web addresses must be made resolvable next; otherwise the default tap would throw
        // instead of recording an intent.
        shadowOf(app).checkActivities(true);
        // A browser for the web addresses.
        canView(app, R.string.uri_facebook_web);
        canView(app, R.string.uri_twitter_web);
        // The ":android:show_fragment" extra makes PreferenceActivity show the named fragment
        // instead of its header list, so fragment 0 below is SocialFragment.
        Intent intent = new Intent(app, HoneycombWallpaperPreferenceActivity.class)
                .putExtra(":android:show_fragment", SocialFragment.class.getName());
        // setup() runs the activity up to resumed, so the fragment is attached and its screen
        // inflated before getPreferenceScreen is read.
        social = ((PreferenceFragment) Robolectric
                .buildActivity(HoneycombWallpaperPreferenceActivity.class, intent).setup().get()
                .getFragmentManager().getFragments().get(0)).getPreferenceScreen();
    }

    /** Lets an installed activity view the given address. */
    public static void canView(Context app, int uri) {
        // The resolve info only has to exist. A later intent resolves only when its action and
        // data match this VIEW of the parsed address, so other addresses stay unresolvable.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "org.example.viewer";
        info.activityInfo.name = "org.example.viewer.View";
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(app.getString(uri)));
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(view, info);
    }

    /** Taps the entry of the given type as its list would; returns the address it opened. */
    private String tap(Class<? extends Preference> type) {
        ListAdapter adapter = social.getRootAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (type.isInstance(adapter.getItem(i))) {
                social.onItemClick(null, null, i, adapter.getItemId(i));
            }
        }
        // getNextStartedActivity removes the oldest recorded intent, so a second tap in the same
        // test reads its own intent.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        return started.getDataString();
    }

    @Test
    public void facebookOpensTheAppUrlWhenTheAppIsInstalledElseTheWebUrl() {
        // With no package installed and no resolver for the app address, the entry falls back to
        // the web address. The test then supplies both the package and a resolver before expecting
        // the app address.
        assertEquals(app.getString(R.string.uri_facebook_web), tap(FacebookPreference.class));

        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        shadowOf(app.getPackageManager()).installPackage(facebook);
        canView(app, R.string.uri_facebook_app);
        assertEquals(app.getString(R.string.uri_facebook_app), tap(FacebookPreference.class));
    }

    @Test
    public void twitterOpensTheAppUrlElseTheWebUrl() {
        // Here only a resolver for the app address is added, with no package installed, and that
        // alone switches the address.
        assertEquals(app.getString(R.string.uri_twitter_web), tap(TwitterPreference.class));

        canView(app, R.string.uri_twitter_app);
        assertEquals(app.getString(R.string.uri_twitter_app), tap(TwitterPreference.class));
    }

    @Test
    public void bothEntriesShowTheirIcon() {
        // getView(null, null) inflates the row without a parent. A row without an R.id.icon view
        // would throw here, and a row with no drawable fails the check.
        for (int i = 0; i < social.getPreferenceCount(); i++) {
            ImageView icon = social.getPreference(i).getView(null, null).findViewById(R.id.icon);
            assertNotNull(icon.getDrawable());
        }
    }
}
