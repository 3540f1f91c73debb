package com.ralneren.fmj.render;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * Creates and destroys the EGL context of a GLView's render thread.
 */
class EGLContextFactory {

	/**
	 * EGL_CONTEXT_CLIENT_VERSION, which EGL10 does not name.
	 */
	private static final int EGL_CONTEXT_CLIENT_VERSION = 0x3098;

	private final GLView view;

	EGLContextFactory(GLView view) {
		this.view = view;
	}

	/**
	 * The client version is read at each creation. At 0 no attribute list is passed, so EGL
	 * makes its default context.
	 *
	 * @return the new context, or EGL_NO_CONTEXT if EGL could not make one
	 */
	EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig config) {
		int[] attribList = null;
		if (view.glVersion != 0) {
			attribList = new int[] { EGL_CONTEXT_CLIENT_VERSION, view.glVersion, EGL10.EGL_NONE };
		}
		return egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT, attribList);
	}

	void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context) {
		egl.eglDestroyContext(display, context);
	}
}
