package com.ralneren.fmj.wallpaper.preferences;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralneren.fmj.wallpaper.StyleableIds;
import com.ralneren.vangogh.R;

public class BannerPreference extends Preference {

    private String copyright;
    private Drawable logo;
    private String logoDescription;
    private String versionFormat;

    public BannerPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutResource(R.layout.preference_banner);
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableIds.bannerPreference);
        logo = ta.getDrawable(0);
        logoDescription = ta.getString(1);
        versionFormat = ta.getString(2);
        copyright = ta.getString(3);
        ta.recycle();
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        Context context = getContext();

        ImageView logoView = (ImageView) view.findViewById(R.id.logo);
        logoView.setImageDrawable(logo);
        logoView.setContentDescription(logoDescription);

        // Example: format "v%s" with versionName "2.1" shows "v2.1". A NameNotFoundException from
        // the lookup is swallowed and leaves the version view as the layout defines it.
        if (versionFormat != null) {
            TextView versionText = (TextView) view.findViewById(R.id.version);
            try {
                PackageInfo packageInfo = getContext().getPackageManager().getPackageInfo(context.getPackageName(), 0);
                String version = packageInfo.versionName;
                versionText.setText(String.format(versionFormat, version));
            }
            catch(PackageManager.NameNotFoundException e) {
            }
        }

        TextView copyrightText = (TextView) view.findViewById(R.id.copyright);
        copyrightText.setText(copyright);
    }
}
