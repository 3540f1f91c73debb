package com.ralneren.fmj.render;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * Creates and destroys the EGL window surface a GLView's render thread draws into.
 */
class EGLWindowSurfaceFactory {

	EGLWindowSurfaceFactory() {
	}

	/**
	 * @param nativeWindow
	 *            the view's SurfaceHolder
	 * @return the new surface, or EGL_NO_SURFACE if EGL could not make one
	 */
	EGLSurface createWindowSurface(EGL10 egl, EGLDisplay display, EGLConfig config,
			Object nativeWindow) {
		return egl.eglCreateWindowSurface(display, config, nativeWindow, null);
	}

	void destroySurface(EGL10 egl, EGLDisplay display, EGLSurface surface) {
		egl.eglDestroySurface(display, surface);
	}
}
