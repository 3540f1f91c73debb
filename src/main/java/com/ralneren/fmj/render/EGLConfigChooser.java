package com.ralneren.fmj.render;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * Picks the EGL config of a GLView. The display is asked for every config that meets the
 * attribute spec, and a subclass picks one of them.
 */
abstract class EGLConfigChooser {

	/**
	 * EGL attribute list of key/value pairs, terminated by EGL_NONE.
	 */
	private final int[] configSpec;

	/**
	 * @param view
	 *            the view the config is for
	 * @param configSpec
	 *            the attributes every offered config must meet
	 */
	EGLConfigChooser(GLView view, int[] configSpec) {
		this.configSpec = configSpec;
	}

	/**
	 * Called on the render thread when it creates its context.
	 *
	 * @return the chosen config, never null
	 * @throws IllegalArgumentException
	 *             if no config meets the spec or the subclass accepts none of them
	 */
	public final EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
		// The first call only counts the matching configs, the second one fetches them.
		int[] count = new int[1];
		if (!egl.eglChooseConfig(display, configSpec, null, 0, count)) {
			throw new IllegalArgumentException("eglChooseConfig failed");
		}
		if (count[0] <= 0) {
			throw new IllegalArgumentException("No configs match configSpec");
		}
		EGLConfig[] configs = new EGLConfig[count[0]];
		if (!egl.eglChooseConfig(display, configSpec, configs, configs.length, count)) {
			throw new IllegalArgumentException("eglChooseConfig#2 failed");
		}
		EGLConfig config = chooseConfig(egl, display, configs);
		if (config == null) {
			throw new IllegalArgumentException("No config chosen");
		}
		return config;
	}

	/**
	 * @param configs
	 *            the configs that meet the spec
	 * @return one of configs, or null if none of them fits
	 */
	abstract EGLConfig chooseConfig(EGL10 egl, EGLDisplay display, EGLConfig[] configs);
}
