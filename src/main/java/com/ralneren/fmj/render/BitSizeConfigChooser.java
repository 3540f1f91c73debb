/*
 * Picks an EGL config whose color channel sizes match the requested bits exactly and whose depth
 * and stencil sizes are at least the requested ones. The constructor passes the same sizes to the
 * superclass as an EGL attribute list of key/value pairs ending in EGL_NONE, and keeps its own
 * copy for chooseConfig. chooseConfig scans the candidates in array order and returns the first
 * one that passes both tests.
 */
package com.ralneren.fmj.render;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

class BitSizeConfigChooser extends EGLConfigChooser {

	private int redBits;
	private int greenBits;
	private int blueBits;
	private int alphaBits;
	private int depthBits;
	private int stencilBits;
	/**
	 * One-element scratch array shared by every getConfigAttrib call; each query overwrites it.
	 */
	private int[] valueBuffer = new int[1];
	private GLView view;

	/**
	 * Create a ConfigChooser that specifies how many bits each channel (r, g, b, a)
	 * must have, and the minimum depth and stencil sizes.
	 * @param view
	 * @param rSize
	 * @param gSize
	 * @param bSize
	 * @param aSize
	 * @param depthSize
	 * @param stencilSize
	 */
	public BitSizeConfigChooser(GLView view, int rSize, int gSize, int bSize, int aSize,
								int depthSize, int stencilSize) {
		super(view, new int[] {
				EGL10.EGL_RED_SIZE, rSize,
				EGL10.EGL_GREEN_SIZE, gSize,
				EGL10.EGL_BLUE_SIZE, bSize,
				EGL10.EGL_ALPHA_SIZE, aSize,
				EGL10.EGL_DEPTH_SIZE, depthSize,
				EGL10.EGL_STENCIL_SIZE, stencilSize,
				EGL10.EGL_NONE });
		this.redBits = rSize;
		this.greenBits = gSize;
		this.blueBits = bSize;
		this.alphaBits = aSize;
		this.depthBits = depthSize;
		this.stencilBits = stencilSize;
	}

	/**
	 * If the query fails the attribute counts as 0, so any positive requirement rejects that
	 * config, while a requirement of 0 still accepts it.
	 */
	private int getConfigAttrib(EGL10 egl, EGLDisplay display,
								EGLConfig config, int attribute) {
		return egl.eglGetConfigAttrib(display, config, attribute, valueBuffer)
				? valueBuffer[0] : 0;

	}

	@Override
	public final EGLConfig chooseConfig(EGL10 egl, EGLDisplay display, EGLConfig[] configs) {
		for (EGLConfig config : configs) {
			int d = getConfigAttrib(egl, display, config,
					EGL10.EGL_DEPTH_SIZE);
			int s = getConfigAttrib(egl, display, config,
					EGL10.EGL_STENCIL_SIZE);
			// Depth and stencil are minimums and are checked first, so color queries are skipped
			// for configs that fail them; with depthBits 16, a config with 24 depth bits passes.
			if ((d >= depthBits) && (s >= stencilBits)) {
				int r = getConfigAttrib(egl, display, config,
						EGL10.EGL_RED_SIZE);
				int g = getConfigAttrib(egl, display, config,
						EGL10.EGL_GREEN_SIZE);
				int b = getConfigAttrib(egl, display, config,
						EGL10.EGL_BLUE_SIZE);
				int a = getConfigAttrib(egl, display, config,
						EGL10.EGL_ALPHA_SIZE);
				// Colors must be equal, not merely large enough: asking for 5/6/5/0 rejects an
				// 8/8/8/8 config.
				if ((r == redBits) && (g == greenBits)
						&& (b == blueBits) && (a == alphaBits)) {
					return config;
				}
			}
		}
		// No config passed both tests, so the caller gets null.
		return null;
	}
}
