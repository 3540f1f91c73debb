/*
 * Receives DecelerateAnimator's interpolated values, then one onFinished call at the end.
 */
package com.ralneren.fmj.wallpaper.animation;

public interface ProgressListener {
  public void onProgress(float progress);
  public void onFinished();
}
