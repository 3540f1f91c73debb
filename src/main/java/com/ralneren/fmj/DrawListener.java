/*
 * Callback with a single no-argument hook for a draw step.
 */
package com.ralneren.fmj;

public interface DrawListener {
    public void onDraw();
}
