/*
 * Entry activity that shows a pending changelog or rate dialog, or else goes straight to a
 * wallpaper picker. Dialogs opened from onCreate use this activity as their cancel listener, so
 * cancelling one moves on to the picker and closes the activity. The picker search tries three
 * intents in turn, moving on only when one fails to resolve. If none resolves, a no-picker dialog
 * is shown, and cancelling it opens the about page instead. Subclasses can replace
 * launchWallpaperPicker, and onCancel then runs their version.
 */
package com.ralneren.vangogh.launcher;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.Toast;

import com.ralneren.fmj.wallpaper.dialog.ChangeLogDialog;
import com.ralneren.fmj.wallpaper.dialog.NoPickerDialog;
import com.ralneren.fmj.wallpaper.dialog.RateDialog;
import com.ralneren.vangogh.R;
import com.ralneren.vangogh.VanGoghWallpaperService;

public class LauncherActivity extends Activity implements DialogInterface.OnCancelListener {
    
    private static final String NOOK_WALLPAPER_ACTION = "com.bn.nook.CHANGE_WALLPAPER";

    /**
     * Each fallback runs only when the previous startActivity throws ActivityNotFoundException.
     * The first intent names this app's own wallpaper service in the component extra, so the
     * preview can open on it directly.
     */
    protected void launchWallpaperPicker() {
        try {
            Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT",
                    new ComponentName(this, VanGoghWallpaperService.class));
            startActivity(intent);
        } catch (ActivityNotFoundException e1) {
            // The generic chooser cannot preselect the service, so a long toast, formatted with
            // the app name, tells the user which entry to pick.
            try {
                Intent intent = new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
                startActivity(intent);

                Resources res = getResources();
                Toast.makeText(this,
                        String.format(res.getString(R.string.toast_choose_starry_night), res.getString(R.string.app_name)),
                        Toast.LENGTH_LONG).show();
            } catch (ActivityNotFoundException e2) {
                 // Probably a Nook, try workaround
                try {
                    // A bare intent that carries only the vendor-specific action.
                    Intent intent = new Intent();
                    intent.setAction(NOOK_WALLPAPER_ACTION);
                    startActivity(intent);
                } catch (ActivityNotFoundException e3) {
                    // No wallpaper picker installed
                    NoPickerDialog noPickerDialog = NoPickerDialog.newInstance();
                    // This path does not finish the activity itself; AboutCancelListener finishes
                    // it after starting the about page.
                    noPickerDialog.setOnCancelListener(new AboutCancelListener(this));
                    noPickerDialog.show(getFragmentManager(), NoPickerDialog.TAG);
                }
            }
        }
    }
    
    @Override
    public void onCancel(final DialogInterface dialog) {
        // Pick wallpaper
        launchWallpaperPicker();
        
        // Finish activity
        finish();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Only one of the three actions happens per creation, and a changed version takes priority
        // over the rate prompt.
        if (ChangeLogDialog.hasVersionChanged(this)) {
            // Show changelog dialog
            ChangeLogDialog dialog = ChangeLogDialog.newInstance();
            dialog.setOnCancelListener(this);
            dialog.show(getFragmentManager(), ChangeLogDialog.TAG);
        } else if (RateDialog.shouldShowRatePrompt(this)) {
            // Show rate dialog
            RateDialog dialog = RateDialog.newInstance(getPackageName());
            dialog.setMessage(String.format(getString(R.string.text_rate), getString(R.string.app_name)));
            dialog.setOnCancelListener(this);
            dialog.show(getFragmentManager(), RateDialog.TAG);
        } else {
            // Pick wallpaper
            launchWallpaperPicker();
        }
    }
}
