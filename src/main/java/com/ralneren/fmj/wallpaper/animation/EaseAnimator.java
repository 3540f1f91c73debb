/*
 * Eases a value from where start receives it toward 0 or 1, whichever is nearer, reporting each
 * step to a ValueListener. Reports begin once elapsed time passes the threshold, which start also
 * copies as the ramp start, so setThreshold must be called before start.
 */
package com.ralneren.fmj.wallpaper.animation;

import android.view.animation.AccelerateDecelerateInterpolator;

public class EaseAnimator extends Animation {
  private static final String TAG = EaseAnimator.class.getSimpleName();
  private static final boolean DEBUG = false;

  private ValueListener listener;
  private AnimationState state;
  private AccelerateDecelerateInterpolator interpolator;
  private float elapsed;
  private float startValue;
  private float endValue;
  private float rampStart;
  private float rampEnd;
  private float rampLength;
  private float rampScale;
  private float threshold;

  public EaseAnimator(ValueListener listener) {
    this.listener = listener;
    state = AnimationState.STOPPED;
    interpolator = new AccelerateDecelerateInterpolator();
  }

  private static float divide(float numerator, float denominator) {
    return numerator / denominator;
  }

  private float easedValue() {
    return startValue + (endValue - startValue)
        * interpolator.getInterpolation(divide(elapsed - rampStart, rampLength));
  }

  private float rampValue() {
    return interpolator.getInterpolation(endValue + divide(elapsed - rampEnd, rampScale));
  }

  public final void stop() {
    state = AnimationState.STOPPED;
  }

  public final void setThreshold(float threshold) {
    this.threshold = threshold;
  }

  public final void start(float initialValue) {
    // A call while STARTED is ignored; an initial value of exactly 0.5 picks target 1.
    if (state != AnimationState.STARTED) {
      this.startValue = initialValue;
      this.endValue = initialValue < .5f ? 0f : 1f;
      this.elapsed = 0;
      this.rampStart = threshold;
      this.rampScale = 5f;
      // Example: threshold 1 and start(0.3) give target 0, rampLength 3 and rampEnd 4; at elapsed
      // 2.5 the fraction (2.5 - 1) / 3 = 0.5 maps to 0.5, so the listener gets 0.15.
      this.rampLength = 2f * rampScale * Math.abs(startValue - endValue);
      this.rampEnd = rampStart + rampLength;
      state = AnimationState.STARTED;
    }
  }

  @Override
  public final void update(float delay) {
    if (state != AnimationState.STOPPED) {
      elapsed += delay;
      if (elapsed > threshold && listener != null) {
        listener.onValueChanged(elapsed <= rampEnd ? easedValue() : rampValue());
      }
    }
  }
}
