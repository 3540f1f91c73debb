/*
 * OK-button handler for the change-log dialog: it cancels the dialog, which reaches the fragment's
 * onCancel and its listener.
 */
package com.ralneren.fmj.wallpaper.dialog;

import android.content.DialogInterface;

final class ChangeLogCancelListener implements DialogInterface.OnClickListener {

  private ChangeLogDialog dialog;

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    dialogInterface.cancel();
  }
}
