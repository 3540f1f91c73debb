/*
 * Preference whose click, after the base handling, starts WebViewActivity from the constructor's
 * context with an explicit intent whose data is the eula.html asset URI; the activity then loads
 * that URI as its page.
 */
package com.ralneren.fmj.wallpaper.preferences;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;
import android.util.AttributeSet;

/**
 * Show the EULA in a webview.
 */
public class EulaPreference extends Preference {

    private static Uri eulaUri = Uri.parse("file:///android_asset/eula.html");

    private Context context;

    public EulaPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void onClick() {
        super.onClick();
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.setData(eulaUri);
        context.startActivity(intent);
    }

}
