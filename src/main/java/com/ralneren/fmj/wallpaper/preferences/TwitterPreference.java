/*
 * Icon preference whose click views the app URL from attribute position 0 and, if starting that
 * intent throws, the web URL from position 1, then runs the base click handling.
 */
package com.ralneren.fmj.wallpaper.preferences;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.AttributeSet;

import com.ralneren.fmj.wallpaper.StyleableIds;

/**
 * Opens the app URL, or the web URL if that fails.
 */
public class TwitterPreference extends IconPreferenceScreen {

    private String appUrl;
    private Context context;
    private String webUrl;

    public TwitterPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableIds.twitterPreference);
        appUrl = ta.getString(0);
        webUrl = ta.getString(1);
        ta.recycle();
    }

    @Override
    protected void onClick() {
        try {
            // No install check is made; startActivity throws ActivityNotFoundException when
            // nothing handles the app URL, and that or any other exception selects the web URL.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appUrl));
            context.startActivity(intent);
        } catch (Exception e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                    .parse(webUrl)));
        }
        super.onClick();
    }

}
