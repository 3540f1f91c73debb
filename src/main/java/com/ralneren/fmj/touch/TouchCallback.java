/*
 * Declares one no-argument callback, onTouchEnd, that returns nothing.
 */
package com.ralneren.fmj.touch;

public interface TouchCallback {
    void onTouchEnd();
}
