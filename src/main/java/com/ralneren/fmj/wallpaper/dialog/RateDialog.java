/*
 * Asks the user to rate the app and keeps the answer in default shared preferences.
 * shouldShowRatePrompt counts launches and spaces prompts three days apart. The Rate button opens
 * the store page for the given package and stops future prompts, Dismiss cancels, and a checked
 * don't-ask box stops them when the dialog is dismissed.
 */
package com.ralneren.fmj.wallpaper.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.ralneren.vangogh.R;

public class RateDialog extends DialogFragment implements DialogInterface.OnClickListener {

  public static final String TAG = RateDialog.class.getSimpleName();

  private static String RATE_TIMES_LAUNCHED_KEY = "rate_times_launched";
  private static String RATE_NEXT_PROMPT_KEY = "rate_time_next_prompt";
  private static String RATE_DONT_ASK_KEY = "rate_dontask";
  private static String MARKET_URL_PREFIX = "market://details?id=";

  private static final String TITLE_KEY = "titleId";
  private static final String ICON_KEY = "iconId";
  private static final String RATE_ID_KEY = "rateId";
  private static final String DISMISS_ID_KEY = "dismissId";
  private static final String DONT_ASK_ID_KEY = "dontAskId";
  private static final String TOAST_NO_GOOGLE_ID_KEY = "toastNoGoogleId";
  private static final String PACKAGE_KEY = "packageName";

  private DialogInterface.OnCancelListener cancelListener;
  private int toastNoGoogleId;
  private String packageName;

  /**
   * Sets the flag that makes shouldShowRatePrompt return false from then on; committed in finally.
   */
  private void setDontAskAgain() {
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
    SharedPreferences.Editor editor = prefs.edit();
    try {
      editor.putBoolean(RATE_DONT_ASK_KEY, true);
    }
    finally {
      editor.commit();
    }
  }

  /**
   * Each call counts as one launch and commits in finally, so the counter and dates are saved
   * whichever branch returns. Example: calls on day 0, 1 and 4 give counts 1, 2 and 3; the first
   * call sets the next prompt to day 3, so day 4 returns true and moves it to day 7.
   */
  public static boolean shouldShowRatePrompt(Context context) {
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    // Once don't-ask is set, launches are no longer counted.
    if (prefs.getBoolean(RATE_DONT_ASK_KEY, false)) return false;

    SharedPreferences.Editor editor = prefs.edit();
    try {
      long launchCount = prefs.getLong(RATE_TIMES_LAUNCHED_KEY, 0) + 1;
      long millisUntilNextPrompt = 259200000L; // 3 days
      editor.putLong(RATE_TIMES_LAUNCHED_KEY, launchCount);

      long nextPromptTime = prefs.getLong(RATE_NEXT_PROMPT_KEY, 0);
      // 0 means no prompt time is stored yet, so the first launch starts the wait.
      if (nextPromptTime == 0L) {
        nextPromptTime = System.currentTimeMillis() + millisUntilNextPrompt;
        editor.putLong(RATE_NEXT_PROMPT_KEY, nextPromptTime);
      }

      // A third launch is needed even after the wait has passed.
      if (launchCount >= 3) {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() >= nextPromptTime) {
          editor.putLong(RATE_NEXT_PROMPT_KEY, now + millisUntilNextPrompt);
          return true;
        }
      }

      return false;
    }
    finally {
      editor.commit();
    }
  }

  /**
   * packageName is kept in the arguments and later appended to the market URI.
   */
  public static RateDialog newInstance(String packageName) {
    RateDialog dialog = new RateDialog();

    Bundle args = new Bundle();
    args.putInt(RateDialog.TITLE_KEY, R.string.dialog_rate_title);
    args.putInt(RateDialog.ICON_KEY, R.drawable.ic_launcher);
    args.putInt(RateDialog.RATE_ID_KEY, R.string.btn_rate);
    args.putInt(RateDialog.DISMISS_ID_KEY, R.string.btn_dismiss);
    args.putInt(RateDialog.DONT_ASK_ID_KEY, R.string.checkbox_dont_ask);
    args.putInt(RateDialog.TOAST_NO_GOOGLE_ID_KEY, R.string.toast_no_google_play);
    args.putString(RateDialog.PACKAGE_KEY, packageName);
    dialog.setArguments(args);

    return dialog;
  }

  public final void setOnCancelListener(DialogInterface.OnCancelListener listener) {
    this.cancelListener = listener;
  }

  @Override
  public final Dialog onCreateDialog(Bundle savedInstanceState) {
    int titleId = getArguments().getInt(TITLE_KEY);
    int iconId = getArguments().getInt(ICON_KEY);
    int rateId = getArguments().getInt(RATE_ID_KEY);
    int dismissId = getArguments().getInt(DISMISS_ID_KEY);
    int dontAskId = getArguments().getInt(DONT_ASK_ID_KEY);
    toastNoGoogleId = getArguments().getInt(TOAST_NO_GOOGLE_ID_KEY);
    packageName = getArguments().getString(PACKAGE_KEY);

    getActivity().setTheme(R.style.DialogTheme);

    LayoutInflater layoutInflater = getActivity().getLayoutInflater();
    View view = layoutInflater.inflate(R.layout.dialog_rate, null);
    CheckBox checkbox = (CheckBox) view.findViewById(R.id.checkbox_dont_ask);
    // Checkbox text comes from the arguments rather than the layout.
    checkbox.setText(dontAskId);

    return new AlertDialog.Builder(getActivity())
        .setTitle(titleId)
        .setView(view)
        .setIcon(iconId)
        .setMessage(message)
        .setPositiveButton(rateId, this)
        .setNegativeButton(dismissId, this)
        .create();
  }

  /**
   * Not stored in the arguments, so setMessage must be called before the dialog is created and
   * again on a rebuilt fragment.
   */
  private String message;

  public final void setMessage(String message) {
    this.message = message;
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    if (cancelListener != null) {
      cancelListener.onCancel(dialog);
    }
    super.onCancel(dialog);
  }

  @Override
  public void onClick(DialogInterface dialog, int button) {
    switch (button) {
      case DialogInterface.BUTTON_POSITIVE:
        setDontAskAgain();
        Uri uri = Uri.parse(MARKET_URL_PREFIX + packageName);
        Intent i = new Intent(Intent.ACTION_VIEW, uri);
        try {
          // Without an app for market: URIs, the toast tells the user instead; the don't-ask flag
          // is already set either way.
          startActivity(i);
        }
        catch (ActivityNotFoundException e) {
          Toast.makeText(getActivity(), toastNoGoogleId, Toast.LENGTH_LONG).show();
        }
        break;

      case DialogInterface.BUTTON_NEGATIVE:
        // Cancelling reaches onCancel and the optional listener.
        dialog.cancel();
        break;
    }
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
    // After a Rate click the flag is already set, so the checkbox is read only when the dialog
    // closes another way.
    if (!prefs.getBoolean(RATE_DONT_ASK_KEY, false)) {
      AlertDialog alertDialog = (AlertDialog) dialog;
      // The cast and lookup rely on the checkbox being in the custom view of this AlertDialog.
      CheckBox checkbox = (CheckBox) alertDialog.findViewById(R.id.checkbox_dont_ask);
      if (checkbox.isChecked()) {
        setDontAskAgain();
      }
    }
    super.onDismiss(dialog);
  }
}
