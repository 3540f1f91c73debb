/*
 * Callback with a single no-argument hook for a frame.
 */
package com.ralneren.fmj;

public interface FrameListener {
    public void onFrame();
}
