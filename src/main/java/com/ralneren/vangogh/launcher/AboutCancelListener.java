/*
 * When a dialog is cancelled, opens the preference launcher on the about page and then finishes
 * the owning launcher activity. On newer platforms the page is named by the about fragment's class
 * name in the standard show-fragment extra; on older ones it is named by an integer mode read from
 * resources.
 */
package com.ralneren.vangogh.launcher;

import android.content.DialogInterface;
import android.content.Intent;

import com.ralneren.vangogh.AppConfig;
import com.ralneren.vangogh.R;
import com.ralneren.vangogh.preferences.HoneycombWallpaperPreferenceActivity.AboutFragment;
import com.ralneren.vangogh.preferences.PreferenceLauncherActivity;

final class AboutCancelListener implements DialogInterface.OnCancelListener {

    private LauncherActivity activity;
    
    AboutCancelListener(final LauncherActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onCancel(final DialogInterface dialog) {
        // Show about screen
        Intent intent = new Intent(activity, PreferenceLauncherActivity.class);
        
        if (AppConfig.HONEYCOMB_OR_LATER) {
            intent.putExtra(":android:show_fragment", AboutFragment.class.getName());
        } else {
            // The extra key and its value both come from resources, so they must match what
            // WallpaperPreferenceActivity reads for its about mode.
            intent.putExtra(activity.getString(R.string.key_mode), activity.getResources().getInteger(R.integer.key_mode_about));
        }

        activity.startActivity(intent);
        
        // Finish activity
        activity.finish();
    }
}
