/*
 * Tracks whether ChangeLogBuilder has an open list to close before non-item lines.
 */
package com.ralneren.fmj.wallpaper.dialog;

public enum ListState {
  LM_CLOSED, LM_OPEN
}
