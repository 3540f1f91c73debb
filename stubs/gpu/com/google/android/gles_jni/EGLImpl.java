/*
 * Test stand-in for the platform's com.google.android.gles_jni.EGLImpl, the EGL binding of the
 * device's OpenGL ES driver, which Robolectric does not have (its natives are unlinked) and cannot
 * shadow: javax.microedition.khronos.egl.EGLContext is never loaded by Robolectric's sandbox, so its
 * static EGLContext.getEGL() makes "new EGLImpl()" through the application class loader, which finds
 * this class first on the test class path. For the same reason this class and EGLContextImpl run
 * outside the sandbox and name no android.* type: native windows are recognised by class name.
 */
package com.google.android.gles_jni;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * EGL over one default display, with the calls the app makes. eglChooseConfig answers with one
 * config that carries the attributes it was asked for (the sizes it did not name at 0), so
 * eglGetConfigAttrib answers them. Contexts (EGLContextImpl), window surfaces on a SurfaceHolder,
 * make-current per thread and the per-thread error are kept as EGL specifies. eglSwapBuffers ends
 * the frame of the context current on the calling thread and passes it to GLFrames. The calls the
 * app does not make throw UnsupportedOperationException.
 */
public class EGLImpl implements EGL10 {
	private static final int EGL_CONTEXT_CLIENT_VERSION = 0x3098;

	/** Attributes of a config that its request did not name. */
	private static final int[] CONFIG_DEFAULTS = {
			EGL_ALPHA_SIZE, 0, EGL_BLUE_SIZE, 0, EGL_GREEN_SIZE, 0, EGL_RED_SIZE, 0,
			EGL_DEPTH_SIZE, 0, EGL_STENCIL_SIZE, 0 };

	/** What is current on a thread. */
	private static final class Current {
		final EGLDisplay display;
		final EGLSurface draw;
		final EGLSurface read;
		final EGLContextImpl context;

		Current(EGLDisplay display, EGLSurface draw, EGLSurface read, EGLContextImpl context) {
			this.display = display;
			this.draw = draw;
			this.read = read;
			this.context = context;
		}
	}

	private static final ThreadLocal<Current> current = new ThreadLocal<>();
	private static final ThreadLocal<Integer> error = ThreadLocal.withInitial(() -> EGL_SUCCESS);

	/* All state below is guarded by EGLImpl.class. */
	private static final EGLDisplayImpl display = new EGLDisplayImpl(1);
	private static boolean initialized;
	private static long lastHandle;
	private static final Map<Long, Map<Integer, Integer>> configs = new LinkedHashMap<>();
	private static final Map<Long, EGLContextImpl> contexts = new HashMap<>();
	/** Window surfaces and their configs. */
	private static final Map<Long, Long> surfaces = new HashMap<>();

	/** The context current on the calling thread, or null (for the GL object). */
	static EGLContextImpl currentContext() {
		Current c = current.get();
		return c == null ? null : c.context;
	}

	private static boolean fail(int code) {
		error.set(code);
		return false;
	}

	/** True when display is this driver's and initialized; else sets the error. */
	private static boolean valid(EGLDisplay d) {
		if (!display.equals(d)) {
			return fail(EGL_BAD_DISPLAY);
		}
		return initialized || fail(EGL_NOT_INITIALIZED);
	}

	private static boolean validConfig(EGLDisplay d, EGLConfig config) {
		if (!valid(d)) {
			return false;
		}
		return (config instanceof EGLConfigImpl && configs.containsKey(((EGLConfigImpl) config).get()))
				|| fail(EGL_BAD_CONFIG);
	}

	private static Long drawable(EGLSurface surface) {
		return surface instanceof EGLSurfaceImpl ? surfaces.get(((EGLSurfaceImpl) surface).mEGLSurface) : null;
	}

	@Override
	public EGLDisplay eglGetDisplay(Object nativeDisplay) {
		return nativeDisplay == EGL_DEFAULT_DISPLAY ? display : EGL_NO_DISPLAY;
	}

	@Override
	public boolean eglInitialize(EGLDisplay d, int[] majorMinor) {
		synchronized (EGLImpl.class) {
			if (!display.equals(d)) {
				return fail(EGL_BAD_DISPLAY);
			}
			initialized = true;
		}
		if (majorMinor != null && majorMinor.length >= 2) {
			majorMinor[0] = 1;
			majorMinor[1] = 4;
		}
		return true;
	}

	@Override
	public boolean eglTerminate(EGLDisplay d) {
		synchronized (EGLImpl.class) {
			if (!display.equals(d)) {
				return fail(EGL_BAD_DISPLAY);
			}
			initialized = false;
			contexts.clear();
			surfaces.clear();
			return true;
		}
	}

	@Override
	public String eglQueryString(EGLDisplay d, int name) {
		throw unused();
	}

	@Override
	public boolean eglChooseConfig(EGLDisplay d, int[] attribList, EGLConfig[] configList, int configSize,
			int[] numConfig) {
		Map<Integer, Integer> attributes = new HashMap<>();
		for (int i = 0; i < CONFIG_DEFAULTS.length; i += 2) {
			attributes.put(CONFIG_DEFAULTS[i], CONFIG_DEFAULTS[i + 1]);
		}
		for (int i = 0; attribList != null && attribList[i] != EGL_NONE; i += 2) {
			if (attribList[i + 1] != EGL_DONT_CARE) {
				attributes.put(attribList[i], attribList[i + 1]);
			}
		}
		long handle;
		synchronized (EGLImpl.class) {
			if (!valid(d)) {
				return false;
			}
			handle = 0;
			for (Map.Entry<Long, Map<Integer, Integer>> config : configs.entrySet()) {
				if (config.getValue().equals(attributes)) {
					handle = config.getKey();
				}
			}
			if (handle == 0) {
				handle = ++lastHandle;
				configs.put(handle, attributes);
			}
		}
		if (configList != null && configSize > 0) {
			configList[0] = new EGLConfigImpl(handle);
		}
		if (numConfig != null) {
			numConfig[0] = 1;
		}
		return true;
	}

	@Override
	public boolean eglGetConfigs(EGLDisplay d, EGLConfig[] configList, int configSize, int[] numConfig) {
		throw unused();
	}

	@Override
	public boolean eglGetConfigAttrib(EGLDisplay d, EGLConfig config, int attribute, int[] value) {
		synchronized (EGLImpl.class) {
			if (!validConfig(d, config)) {
				return false;
			}
			Integer answer = configs.get(((EGLConfigImpl) config).get()).get(attribute);
			if (answer == null) {
				return fail(EGL_BAD_ATTRIBUTE);
			}
			value[0] = answer;
			return true;
		}
	}

	@Override
	public EGLContext eglCreateContext(EGLDisplay d, EGLConfig config, EGLContext shareContext, int[] attribList) {
		for (int i = 0; attribList != null && attribList[i] != EGL_NONE; i += 2) {
			if (attribList[i] != EGL_CONTEXT_CLIENT_VERSION) {
				fail(EGL_BAD_ATTRIBUTE);
				return EGL_NO_CONTEXT;
			}
		}
		synchronized (EGLImpl.class) {
			if (!validConfig(d, config)) {
				return EGL_NO_CONTEXT;
			}
			if (shareContext != null && shareContext != EGL_NO_CONTEXT && !contexts.containsValue(shareContext)) {
				fail(EGL_BAD_CONTEXT);
				return EGL_NO_CONTEXT;
			}
			EGLContextImpl context = new EGLContextImpl(++lastHandle);
			contexts.put(context.mEGLContext, context);
			return context;
		}
	}

	@Override
	public boolean eglDestroyContext(EGLDisplay d, EGLContext context) {
		synchronized (EGLImpl.class) {
			if (!valid(d)) {
				return false;
			}
			if (!(context instanceof EGLContextImpl)
					|| contexts.remove(((EGLContextImpl) context).mEGLContext) == null) {
				return fail(EGL_BAD_CONTEXT);
			}
			return true;
		}
	}

	@Override
	public boolean eglQueryContext(EGLDisplay d, EGLContext context, int attribute, int[] value) {
		throw unused();
	}

	/** Takes the SurfaceHolder that the app hands over. */
	@Override
	public EGLSurface eglCreateWindowSurface(EGLDisplay d, EGLConfig config, Object nativeWindow, int[] attribList) {
		if (!is(nativeWindow, "android.view.SurfaceHolder")) {
			throw unused();
		}
		synchronized (EGLImpl.class) {
			if (!validConfig(d, config)) {
				return EGL_NO_SURFACE;
			}
			long handle = ++lastHandle;
			surfaces.put(handle, ((EGLConfigImpl) config).get());
			return new EGLSurfaceImpl(handle);
		}
	}

	@Override
	public EGLSurface eglCreatePbufferSurface(EGLDisplay d, EGLConfig config, int[] attribList) {
		throw unused();
	}

	@Override
	public EGLSurface eglCreatePixmapSurface(EGLDisplay d, EGLConfig config, Object nativePixmap, int[] attribList) {
		throw unused();
	}

	@Override
	public boolean eglCopyBuffers(EGLDisplay d, EGLSurface surface, Object nativePixmap) {
		throw unused();
	}

	@Override
	public boolean eglDestroySurface(EGLDisplay d, EGLSurface surface) {
		synchronized (EGLImpl.class) {
			if (!valid(d)) {
				return false;
			}
			return (surface instanceof EGLSurfaceImpl && surfaces.remove(((EGLSurfaceImpl) surface).mEGLSurface) != null)
					|| fail(EGL_BAD_SURFACE);
		}
	}

	@Override
	public boolean eglQuerySurface(EGLDisplay d, EGLSurface surface, int attribute, int[] value) {
		throw unused();
	}

	@Override
	public boolean eglMakeCurrent(EGLDisplay d, EGLSurface draw, EGLSurface read, EGLContext context) {
		synchronized (EGLImpl.class) {
			if (context == null || context == EGL_NO_CONTEXT) {
				if (draw != EGL_NO_SURFACE || read != EGL_NO_SURFACE) {
					return fail(EGL_BAD_MATCH);
				}
				release();
				return true;
			}
			if (!valid(d)) {
				return false;
			}
			if (!(context instanceof EGLContextImpl) || !contexts.containsValue(context)) {
				return fail(EGL_BAD_CONTEXT);
			}
			if (drawable(draw) == null || drawable(read) == null) {
				return fail(EGL_BAD_SURFACE);
			}
			EGLContextImpl c = (EGLContextImpl) context;
			if (c.owner != null && c.owner != Thread.currentThread()) {
				return fail(EGL_BAD_ACCESS);
			}
			release();
			c.owner = Thread.currentThread();
			current.set(new Current(d, draw, read, c));
			return true;
		}
	}

	/** Leaves the calling thread with no current context; caller holds EGLImpl.class. */
	private static void release() {
		Current c = current.get();
		if (c != null) {
			c.context.owner = null;
			current.remove();
		}
	}

	@Override
	public boolean eglReleaseThread() {
		throw unused();
	}

	@Override
	public EGLContext eglGetCurrentContext() {
		throw unused();
	}

	@Override
	public EGLDisplay eglGetCurrentDisplay() {
		throw unused();
	}

	@Override
	public EGLSurface eglGetCurrentSurface(int readDraw) {
		throw unused();
	}

	/**
	 * Ends the frame of the context current on this thread, which must draw to surface, and hands
	 * its calls to GLFrames.
	 */
	@Override
	public boolean eglSwapBuffers(EGLDisplay d, EGLSurface surface) {
		EGLContextImpl context;
		synchronized (EGLImpl.class) {
			if (!valid(d)) {
				return false;
			}
			Current c = current.get();
			if (drawable(surface) == null || c == null || !c.draw.equals(surface)) {
				return fail(EGL_BAD_SURFACE);
			}
			context = c.context;
		}
		GLFrames.frameDone(context.endFrame());
		return true;
	}

	@Override
	public int eglGetError() {
		int code = error.get();
		error.set(EGL_SUCCESS);
		return code;
	}

	@Override
	public boolean eglWaitGL() {
		throw unused();
	}

	@Override
	public boolean eglWaitNative(int engine, Object bindTarget) {
		throw unused();
	}

	/** True when o's class, a superclass or an interface of them has the given name. */
	private static boolean is(Object o, String className) {
		return o != null && is(o.getClass(), className);
	}

	private static boolean is(Class<?> type, String className) {
		if (type == null) {
			return false;
		}
		if (type.getName().equals(className) || is(type.getSuperclass(), className)) {
			return true;
		}
		for (Class<?> i : type.getInterfaces()) {
			if (is(i, className)) {
				return true;
			}
		}
		return false;
	}

	/** What the app does not call. */
	private static UnsupportedOperationException unused() {
		return new UnsupportedOperationException("not used by the app");
	}
}
