/*
 * Moves a value from a start to an end over 0.25 time units along a decelerating curve, reporting
 * to a ProgressListener. Updates do nothing until start is called, since the state is null before
 * then.
 */
package com.ralneren.fmj.wallpaper.animation;

import android.view.animation.DecelerateInterpolator;

public final class DecelerateAnimator extends Animation {

  private DecelerateInterpolator interpolator;
  private ProgressListener listener;
  private RunState state;
  private float startValue;
  private float duration;
  private float endValue;
  private float elapsed;

  public DecelerateAnimator(ProgressListener listener) {
    this.listener = listener;
    interpolator = new DecelerateInterpolator();
  }

  private float interpolatedValue() {
    return startValue
        + interpolator.getInterpolation(divide(elapsed, duration)) * (endValue - startValue);
  }

  private static float divide(float numerator, float denominator) {
    return numerator / denominator;
  }

  public final void stop() {
    state = RunState.STOPPED;
  }

  public final void start(float startValue, float endValue) {
    this.startValue = startValue;
    this.endValue = endValue;
    this.elapsed = 0f;
    this.duration = 0.25f;
    state = RunState.RUNNING;
  }

  @Override
  public final void update(float delay) {
    if (state == RunState.RUNNING) {
      elapsed += delay;
      // Example: start(0, 100) then an update of 0.125 gives fraction 0.5, which the default
      // decelerate curve maps to 1 - 0.5² = 0.75, reporting 75. The first update past 0.25 stops
      // and calls onFinished without a progress value.
      if (elapsed <= duration) {
        if (listener != null) {
          listener.onProgress(interpolatedValue());
        }
      } else {
        state = RunState.STOPPED;
        if (listener != null) {
          listener.onFinished();
        }
      }
    }
  }
}
