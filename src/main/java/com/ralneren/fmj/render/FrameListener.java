/*
 * Callback interface with one hook, onFrame, which takes no arguments and returns nothing.
 */
package com.ralneren.fmj.render;

public interface FrameListener {

	void onFrame();
}
