/*
 * Tracks a horizontal offset from 0 to 1 across screenCount screens, with screen i at i /
 * (screenCount - 1). Touch x values arrive already divided by the surface width. onTouchDown
 * records the start, dragTo moves the offset directly, and snapToScreen picks a target screen that
 * the decelerating animator glides to. After each offset change the easing animator restarts from
 * the new offset when auto-scroll is on, and it starts again whenever an animation finishes.
 */
package com.ralneren.fmj.wallpaper;

import com.ralneren.fmj.Scene;
import com.ralneren.fmj.wallpaper.animation.AnimationGroup;
import com.ralneren.fmj.wallpaper.animation.DecelerateAnimator;
import com.ralneren.fmj.wallpaper.animation.EaseAnimator;
import com.ralneren.fmj.wallpaper.animation.ProgressListener;
import com.ralneren.fmj.wallpaper.animation.ValueListener;

/**
 * Scrolls horizontally across a number of screens, with optional looping and auto-scroll.
 */
public class ScreenPager extends Scene implements ValueListener, ProgressListener {

    private static final String tag = ScreenPager.class.getSimpleName();

    private static final boolean debugEnabled = false;

    private AnimationGroup animations = new AnimationGroup();

    /**
     * The group is added to the scene as an item and holds both animators, each built with this
     * pager as its listener.
     */
    public ScreenPager() {

        addItem(animations);

        this.snapAnimator = new DecelerateAnimator(this);
        this.autoScrollAnimator = new EaseAnimator(this);

        animations.addAnimation(snapAnimator);
        animations.addAnimation(autoScrollAnimator);
    }

    /**
     * Out-of-range indexes wrap when looping and clamp otherwise. With 5 screens, index 5 becomes
     * 0 when looping or 4 when not, and screen 4's target is 4/4 = 1. currentScreen changes at
     * once, before the animation ends.
     */
    private void scrollToScreen(int index) {

        if (index < 0) {
            if (!loopScreens) {
                index = 0;
            } else {
                index = screenCount - 1;
            }
        } else if (index > screenCount - 1) {
            if (loopScreens) {
                index = 0;
            } else {
                index = screenCount - 1;
            }
        }

        // This is reached only from snapToScreen with screenCount above 1, so the divisor is never
        // zero.
        float destination = (float)index / (float)(screenCount - 1);

        snapAnimator.start(offset, destination);
        currentScreen = index;
    }

    private int screenCount;

    private int currentScreen;

    private static float defaultOffset = 0.5F;

    /**
     * A release within this many ms of touch down counts as a fling in snapToScreen.
     */
    private static long flingWindowMs = 250;

    private static final float minorSwipeThreshold = 0.25F;

    private static final float halfOffset = 0.5F;

    private static final float flingThreshold = 0.1F;

    /**
     * NaN fails both comparisons and is returned unchanged.
     */
    protected static float clamp(float value) {
        float outValue = value;
        if (value > 1) {
            outValue = 1;
        } else if (value < 0) {
            outValue = 0;
        }
        return outValue;
    }

    private boolean loopScreens;

    /**
     * offsetAtTouch, touchStartX, startOffset and touchTime are recorded at touch down and
     * measured from by dragTo and snapToScreen. Only touchStartX moves during a drag, when the
     * offset hits an end.
     */
    private float offsetAtTouch;

    private float touchStartX;

    private float startOffset;

    private long touchTime;

    private float offset = defaultOffset;

    public final void setOffset(float value) {
        offset = value;
        updateOffset(value, true);
    }

    // A quick fling needs a shorter swipe to change screen than a slow drag.
    public final void snapToScreen(float x, long uptime) {

        // Distances are in surface widths, and a positive dist means the finger moved left, toward
        // the next screen. Touching at 0.8 and lifting at 0.6 gives dist 0.2. That changes screen
        // within 250 ms, since it is over 0.1, but not later, when it must exceed 0.5.
        if (screenCount > 1) {
            float dist = startOffset - x;
            long timeSinceTouch = (uptime - touchTime);
            if (timeSinceTouch > flingWindowMs) {
                if (dist > halfOffset) {
                    scrollToScreen(currentScreen + 1);
                } else if (dist < -halfOffset) {
                    scrollToScreen(currentScreen - 1);
                } else {
                    scrollToScreen(currentScreen);
                }
            } else {
                if (dist > flingThreshold) {
                    scrollToScreen(currentScreen + 1);
                } else if (dist < -flingThreshold) {
                    scrollToScreen(currentScreen - 1);
                } else {
                    scrollToScreen(currentScreen);
                }
            }
        }
    }

    private DecelerateAnimator snapAnimator;

    /**
     * Every offset change stops the easing animator and, with auto-scroll on, restarts it from the
     * new value. Subclasses can override this to react to each offset.
     */
    public void updateOffset(float value, boolean passthrough) {
        autoScrollAnimator.stop();
        if (autoScroll) {
            autoScrollAnimator.start(value);
        }
    }

    private EaseAnimator autoScrollAnimator;

    /**
     * Only a changed count resets the position, to the middle screen. 5 screens give screen 2 at
     * offset 0.5, and 4 screens give screen 2 at 2/3. Zero or one screen pins the offset at 0.5.
     */
    public final void setScreenCount(int numberOfScreens) {
        if (screenCount != numberOfScreens) {
            screenCount = numberOfScreens;

            currentScreen = numberOfScreens / 2;
            if (screenCount <= 1) {
                offset = halfOffset;
            } else {
                offset = (float)currentScreen / (float)(screenCount - 1);
            }
        }
    }

    public void setSurfaceSize(int width, int height) {}

    public final void setLoopScreens(boolean loopScreens) {
        this.loopScreens = loopScreens;
    }

    public final void dragTo(float x) {

        if (screenCount <= 1) {
            offset = halfOffset;
        } else {
            // Moving one full surface width shifts the offset by one screen's span. With 5
            // screens, touching at offset 0.5 and moving right by 0.4 gives 0.5 - 0.4/4 = 0.4.
            offset = clamp(offsetAtTouch - (x - touchStartX) / (screenCount - 1));
            if (offset == 1 || offset == 0) {
                touchStartX = x;
            }
        }
        updateOffset(offset, true);
    }

    public final void onTouchDown(float x, long uptime) {
        startOffset = x;
        touchStartX = startOffset;
        touchTime = uptime;
        offsetAtTouch = offset;
        // Stopping the snap animation lets the new drag start from the offset it had reached.
        snapAnimator.stop();
    }

    public final void setAutoScrollInactivity(int autoScrollInactivityMs) {
        autoScrollAnimator.setThreshold(autoScrollInactivityMs);
    }

    private boolean autoScroll;

    public final void setAutoScroll(boolean autoScroll) {
        this.autoScroll = autoScroll;
    }

    @Override
    public final void onValueChanged(float value) {
        // An animator value sets the offset with passthrough false, while onProgress goes through
        // refreshOffset with true.
        offset = value;
        updateOffset(offset, false);
    }

    @Override
    public final void onProgress(float progress) {
        offset = progress;
        refreshOffset();
    }

    public final void refreshOffset() {
        updateOffset(offset, true);
    }

    @Override
    public final void onFinished() {
        // When an animation ends, auto-scroll restarts from the offset it ended on.
        if (autoScroll) {
            autoScrollAnimator.start(offset);
        }
    }
}
