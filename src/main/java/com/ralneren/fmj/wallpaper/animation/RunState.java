/*
 * Run flag for DecelerateAnimator; only RUNNING lets update advance time.
 */
package com.ralneren.fmj.wallpaper.animation;

public enum RunState {
  STOPPED, RUNNING
}
