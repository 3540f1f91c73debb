/*
 * Run flag for EaseAnimator, which starts STOPPED and ignores updates until started.
 */
package com.ralneren.fmj.wallpaper.animation;

public enum AnimationState {
  STOPPED, STARTED
}
