/*
 * Declares one no-argument callback, onTouch, that returns nothing.
 */
package com.ralneren.fmj.touch;

public interface TouchListener {

    void onTouch();

}
