/*
 * Launcher variant that keeps the parent's changelog and rate dialogs but, in place of a wallpaper
 * picker, opens the preference screen that suits the platform. It also provides the check both
 * preference screens use to decide whether the about page's more link can be opened.
 */
package com.ralneren.vangogh.preferences;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.ralneren.vangogh.AppConfig;
import com.ralneren.vangogh.R;
import com.ralneren.vangogh.launcher.LauncherActivity;

import java.util.List;

public class PreferenceLauncherActivity extends LauncherActivity {

    /**
     * Resolves a view intent for the configured address with no match flags. Returns true when at
     * least one activity can handle it.
     */
    public static boolean isAboutLinkAvailable(final Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(context.getResources().getString(R.string.uri_more_address)));
        List<ResolveInfo> info = context.getPackageManager().queryIntentActivities(intent, 0);
        
        return !(info.isEmpty());
    }

    @Override
    protected final void launchWallpaperPicker() {
        Intent intent = null;
        
        if (AppConfig.HONEYCOMB_OR_LATER) {
            intent = new Intent(this, HoneycombWallpaperPreferenceActivity.class);
        } else {
            intent = new Intent(this, WallpaperPreferenceActivity.class);
        }
        
        // Copies every extra of the incoming intent, so a show-fragment name or mode chosen by the
        // caller reaches the preference screen.
        intent.putExtras(getIntent());
        startActivity(intent);
    }
}
