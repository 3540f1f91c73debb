/*
 * Once the change-log page finishes loading, passes it the theme's primary text color and the
 * built entries by running setTextColor and setEntries through javascript: URLs.
 */
package com.ralneren.fmj.wallpaper.dialog;

import android.graphics.Color;
import android.util.TypedValue;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class ChangeLogWebClient extends WebViewClient {

  private ChangeLogDialog dialog;

  ChangeLogWebClient(ChangeLogDialog dialog) {
    this.dialog = dialog;
  }

  private int getTextColor() {
    // Look up the "text color primary"-attribute:
    TypedValue tv = new TypedValue();
    dialog.getActivity().getTheme().resolveAttribute(android.R.attr.textColorPrimary, tv, true);
    // Assumes the attribute resolves to a color resource id.
    return dialog.getActivity().getResources().getColor(tv.resourceId);
  }

  @Override
  public final void onPageFinished(WebView view, String url) {

    int textColor = getTextColor();
    // Example: a text color of 0xFF212121 is sent as rgb(33, 33, 33); alpha is dropped.
    int red = Color.red(textColor);
    int green = Color.green(textColor);
    int blue = Color.blue(textColor);

    view.loadUrl("javascript:setTextColor('rgb(" +
        Integer.toString(red) + ", " + Integer.toString(green) + ", " + Integer.toString(blue) + ")')");

    view.loadUrl("javascript:setEntries('" + dialog.entriesHtml + "')");
  }
}
