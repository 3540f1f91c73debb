/*
 * OK-button handler for NoPickerDialog that cancels the dialog, so the fragment's onCancel runs.
 */
package com.ralneren.fmj.wallpaper.dialog;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnClickListener {

  private NoPickerDialog dialog;

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    dialogInterface.cancel();
  }
}
