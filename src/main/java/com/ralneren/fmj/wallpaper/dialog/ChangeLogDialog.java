/*
 * Shows the change log in a WebView inside an alert dialog. onCreateDialog reads the last stored
 * app version, stores the running versionName in its place, and builds the entries newer than the
 * stored one. The page is loaded from an asset, and ChangeLogWebClient pushes the entries into it
 * once loading finishes. Cancelling, including through the OK button, is forwarded to the listener
 * set with setOnCancelListener.
 */
package com.ralneren.fmj.wallpaper.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.ralneren.vangogh.R;

public class ChangeLogDialog extends DialogFragment {
  public static final String TAG = ChangeLogDialog.class.getSimpleName();

  private static String VERSION_KEY = "current_version";
  private static int CHANGE_LOG_VERSION = 5;
  private static String CHANGE_LOG_URL = "file:///android_asset/change_log.html";

  private DialogInterface.OnCancelListener cancelListener;
  /**
   * Package-private so ChangeLogWebClient can read the built HTML after the page loads.
   */
  String entriesHtml;
  private String currentVersion;
  private String appVersion;
  private static final String TITLE_KEY = "titleId";
  private static final String ICON_KEY = "iconId";
  private static final String RAW_DATA_ID_KEY = "rawDataId";

  private int rawDataId;
  private WebView webView;
  /**
   * One builder per dialog, so its cache only spans this fragment's lifetime.
   */
  private ChangeLogBuilder entryBuilder = new ChangeLogBuilder();

  public static ChangeLogDialog newInstance() {
    ChangeLogDialog dialog = new ChangeLogDialog();

    Bundle args = new Bundle();
    // Resource ids are stored as arguments so a fragment recreated by the system reads the same
    // ones in onCreateDialog.
    args.putInt(ChangeLogDialog.RAW_DATA_ID_KEY, R.raw.change_log);
    args.putInt(ChangeLogDialog.TITLE_KEY, R.string.dialog_changelog_title);
    args.putInt(ChangeLogDialog.ICON_KEY, R.drawable.ic_launcher);
    dialog.setArguments(args);

    return dialog;
  }

  private void updateStoredVersion() {
    Context context = getActivity();
    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
    currentVersion = settings.getString(VERSION_KEY, "");
    appVersion = "";

    try {
      appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    }
    catch (PackageManager.NameNotFoundException e) {
      Log.e(TAG, "Cound not get the current versionName!");
    }

    if (!currentVersion.equals(appVersion)) {
      SharedPreferences.Editor editor = settings.edit();
      editor.putString(VERSION_KEY, appVersion);
      editor.commit();
    }
  }

  private String buildEntries() {
    return entryBuilder.buildChangeLog(rawDataId, currentVersion);
  }

  private int getTextColor() {
    // Look up the "text color primary"-attribute:
    TypedValue tv = new TypedValue();
    getActivity().getTheme().resolveAttribute(android.R.attr.textColorPrimary, tv, true);
    return getActivity().getResources().getColor(tv.resourceId);
  }

  /**
   * True when the stored version differs from versionName; on first run the stored value is empty,
   * so this returns true unless the versionName lookup also failed and left it empty.
   */
  public static boolean hasVersionChanged(Context context) {
    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
    String currentVersion = settings.getString(VERSION_KEY, "");
    String appVersion = "";

    try {
      appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    }
    catch (PackageManager.NameNotFoundException e) {
      Log.e(TAG, "Cound not get the current versionName!");
    }

    return (!currentVersion.equals(appVersion));
  }

  public final void setOnCancelListener(DialogInterface.OnCancelListener listener) {
    this.cancelListener = listener;
  }

  @Override
  public final Dialog onCreateDialog(Bundle savedInstanceState) {
    rawDataId = getArguments().getInt(RAW_DATA_ID_KEY);
    int titleId = getArguments().getInt(TITLE_KEY);
    int iconId = getArguments().getInt(ICON_KEY);

    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getActivity());
    // The old value is kept in currentVersion before the preference is overwritten below, so the
    // log shows entries since the last version seen rather than none.
    currentVersion = settings.getString(VERSION_KEY, "");
    appVersion = "";
    try {
      appVersion = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
    }
    catch (PackageManager.NameNotFoundException e) {
      Log.e(TAG, "Cound not get the current versionName!");
    }
    if (!currentVersion.equals(appVersion)) {
      SharedPreferences.Editor editor = settings.edit();
      editor.putString(VERSION_KEY, appVersion);
      editor.commit();
    }

    entryBuilder.setContext(getActivity());
    // With nothing stored, parseVersion gives 0, so up to five versions are shown.
    entriesHtml = entryBuilder.buildChangeLog(rawDataId, currentVersion);

    getActivity().setTheme(R.style.DialogTheme);

    View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_changelog, null);
    webView = (WebView) view.findViewById(R.id.web_view);
    webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
    webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
    // Needed for the javascript: calls ChangeLogWebClient makes after the page finishes.
    webView.getSettings().setJavaScriptEnabled(true);
    webView.loadUrl(CHANGE_LOG_URL);
    webView.setWebViewClient(new ChangeLogWebClient(this));
    // Color 0 is fully transparent, so the dialog background shows through.
    webView.setBackgroundColor(0);

    return new AlertDialog.Builder(getActivity())
        .setCancelable(false)
        .setTitle(titleId)
        .setView(view)
        .setIcon(iconId)
        .setPositiveButton(android.R.string.ok, new ChangeLogCancelListener())
        .create();
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    // The listener runs before the fragment's own cancel handling.
    if (cancelListener != null) {
      cancelListener.onCancel(dialog);
    }
    super.onCancel(dialog);
  }
}
