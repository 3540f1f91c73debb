/*
 * Plain alert with title, message and icon read from fragment arguments; its OK button cancels,
 * and onCancel hands the event to an optional listener before the fragment's own handling.
 */
package com.ralneren.fmj.wallpaper.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import com.ralneren.vangogh.R;

public class NoPickerDialog extends DialogFragment {

  public static final String TAG = NoPickerDialog.class.getSimpleName();
  private static final String TITLE_KEY = "titleId";
  private static final String MESSAGE_KEY = "messageId";
  private static final String ICON_KEY = "iconId";

  private DialogInterface.OnCancelListener cancelListener;

  public static NoPickerDialog newInstance() {
    NoPickerDialog dialog = new NoPickerDialog();

    // The resource ids are stored as int arguments and read back in onCreateDialog under the same keys.
    Bundle args = new Bundle();
    args.putInt(NoPickerDialog.TITLE_KEY, R.string.dialog_no_wallpaper_picker_title);
    args.putInt(NoPickerDialog.MESSAGE_KEY, R.string.dialog_no_wallpaper_picker_message);
    args.putInt(NoPickerDialog.ICON_KEY, R.drawable.ic_about);
    dialog.setArguments(args);

    return dialog;
  }

  /**
   * Kept only in a field, not in the arguments, so a fragment rebuilt by the system through its
   * no-argument constructor has no listener until this is called again.
   */
  public final void setOnCancelListener(DialogInterface.OnCancelListener listener) {
    this.cancelListener = listener;
  }

  @Override
  public final Dialog onCreateDialog(Bundle savedInstanceState) {
    getActivity().setTheme(R.style.DialogTheme);
    int titleId = getArguments().getInt(TITLE_KEY);
    int messageId = getArguments().getInt(MESSAGE_KEY);
    int iconId = getArguments().getInt(ICON_KEY);

    return new AlertDialog.Builder(getActivity())
        .setIcon(iconId)
        .setTitle(titleId)
        .setMessage(messageId)
        .setPositiveButton(android.R.string.ok, new DialogCancelListener())
        .create();
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    // A null listener is allowed; only the superclass handling then runs.
    if (cancelListener != null) {
      cancelListener.onCancel(dialog);
    }
    super.onCancel(dialog);
  }
}
