/*
 * Receives each eased value EaseAnimator reports once past its threshold.
 */
package com.ralneren.fmj.wallpaper.animation;

public interface ValueListener {
    public void onValueChanged(float value);
}
