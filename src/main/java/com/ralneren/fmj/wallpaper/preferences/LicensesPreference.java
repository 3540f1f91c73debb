/*
 * Preference whose click, after the base handling, starts WebViewActivity from the constructor's
 * context with an explicit intent carrying the licenses.html asset URI as data, which the activity
 * loads as its page.
 */
package com.ralneren.fmj.wallpaper.preferences;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;
import android.util.AttributeSet;

/**
 * Show the licenses in a webview.
 */
public class LicensesPreference extends Preference {

    private static Uri licensesUri = Uri.parse("file:///android_asset/licenses.html");

    private Context context;

    public LicensesPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void onClick() {
        super.onClick();
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.setData(licensesUri);
        context.startActivity(intent);
    }

}
