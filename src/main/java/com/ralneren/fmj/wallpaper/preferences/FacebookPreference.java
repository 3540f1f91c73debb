/*
 * Icon preference whose click views one of two configured URLs, the app URL when the Facebook
 * package is installed and the web URL otherwise, then runs the base click handling.
 */
package com.ralneren.fmj.wallpaper.preferences;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.AttributeSet;

import com.ralneren.fmj.wallpaper.StyleableIds;

/**
 * Opens a page in the Facebook app, or the web page if the app is not installed.
 */
public class FacebookPreference extends IconPreferenceScreen {

    private String appUrl;
    private Context context;
    private final static String facebookPackage = "com.facebook.katana";
    private String webUrl;

    public FacebookPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        // Position 0 holds the app URL, position 1 the web URL.
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableIds.facebookPreference);
        appUrl = ta.getString(0);
        webUrl = ta.getString(1);
        ta.recycle();
    }

    @Override
    protected void onClick() {
        try {
            // Used only as an install check: a missing package throws NameNotFoundException, and
            // any exception here or from starting the app intent switches to the web URL.
            context.getPackageManager().getPackageInfo(facebookPackage, 0);
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                    .parse(appUrl)));
        } catch (Exception e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                    .parse(webUrl)));
        }
        super.onClick();
    }
}
