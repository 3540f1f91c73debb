/*
 * Preference with an icon layout that keeps its own drawable, read from attribute position 0:
 * getIcon returns it and onBindView places it in the view with id icon when both exist.
 */
package com.ralneren.fmj.wallpaper.preferences;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.ralneren.fmj.wallpaper.StyleableIds;
import com.ralneren.vangogh.R;

/**
 * PreferenceScreen that also displays an icon.
 */
public class IconPreferenceScreen extends Preference {

    private Drawable icon;

    public IconPreferenceScreen(Context context, AttributeSet attrs) {
        // Delegates with defStyle 0, which the three-argument constructor also passes as the
        // default style when reading the icon.
        this(context, attrs, 0);
    }

    public IconPreferenceScreen(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutResource(R.layout.preference_icon);

        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableIds.iconPreferenceScreen, defStyle, 0);
        icon = ta.getDrawable(0);
        ta.recycle();
    }

    @Override
    public Drawable getIcon() {
        return icon;
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        ImageView imageView = (ImageView) view.findViewById(R.id.icon);
        if (imageView != null && icon != null) {
            imageView.setImageDrawable(icon);
        }
    }

    @Override
    public void setIcon(Drawable icon) {
        // Only a real change stores the drawable and calls notifyChanged: null over non-null, or
        // non-null not equal to the current one; null over null or an equal drawable is ignored.
        if ((icon == null && this.icon != null) || (icon != null && !icon
                .equals(this.icon))) {
            this.icon = icon;
            notifyChanged();
        }
    }
}
