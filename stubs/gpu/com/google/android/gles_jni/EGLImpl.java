/*
 * Test stand-in for the platform's com.google.android.gles_jni.EGLImpl, the EGL binding of the
 * device's OpenGL ES driver, which Robolectric does not have (its natives are unlinked) and cannot
 * shadow: javax.microedition.khronos.egl.EGLContext is never loaded by Robolectric's sandbox, so its
 * static EGLContext.getEGL() makes "new EGLImpl()" through the application class loader, which finds
 * this class first on the test class path. For the same reason this class and EGLContextImpl run
 * outside the sandbox and name no android.* type: native windows are recognised by class name.
 */
package com.google.android.gles_jni;

import java.lang.reflect.Method;
import java.util.ArrayList;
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
 * EGL 1.4 over one default display. eglChooseConfig answers with one config that carries the
 * attributes it was asked for (the others at EGL's defaults), so eglGetConfigAttrib answers them.
 * Contexts (EGLContextImpl), window surfaces on a SurfaceView, SurfaceHolder, Surface or
 * SurfaceTexture, pbuffer surfaces, make-current per thread and the per-thread error are kept as
 * EGL specifies. eglSwapBuffers ends the frame of the context current on the calling thread and
 * passes it to GLFrames. Pixmaps are not supported (no config has EGL_PIXMAP_BIT).
 */
public class EGLImpl implements EGL10 {
	private static final int EGL_CONTEXT_CLIENT_VERSION = 0x3098;
	private static final int EGL_OPENGL_ES_BIT = 1;
	private static final int EGL_BIND_TO_TEXTURE_RGB = 0x3039;
	private static final int EGL_BIND_TO_TEXTURE_RGBA = 0x303A;
	private static final int EGL_MIN_SWAP_INTERVAL = 0x303B;
	private static final int EGL_MAX_SWAP_INTERVAL = 0x303C;
	private static final int EGL_CONFORMANT = 0x3042;
	private static final int MAX_PBUFFER_SIZE = 4096;

	/** Attributes of a config that its request did not name. */
	private static final int[] CONFIG_DEFAULTS = {
			EGL_ALPHA_SIZE, 0, EGL_BLUE_SIZE, 0, EGL_GREEN_SIZE, 0, EGL_RED_SIZE, 0,
			EGL_DEPTH_SIZE, 0, EGL_STENCIL_SIZE, 0, EGL_CONFIG_CAVEAT, EGL_NONE, EGL_LEVEL, 0,
			EGL_MAX_PBUFFER_HEIGHT, MAX_PBUFFER_SIZE, EGL_MAX_PBUFFER_WIDTH, MAX_PBUFFER_SIZE,
			EGL_MAX_PBUFFER_PIXELS, MAX_PBUFFER_SIZE * MAX_PBUFFER_SIZE,
			EGL_NATIVE_RENDERABLE, 0, EGL_NATIVE_VISUAL_ID, 0, EGL_NATIVE_VISUAL_TYPE, EGL_NONE,
			EGL_SAMPLES, 0, EGL_SAMPLE_BUFFERS, 0, EGL_SURFACE_TYPE, EGL_WINDOW_BIT | EGL_PBUFFER_BIT,
			EGL_TRANSPARENT_TYPE, EGL_NONE, EGL_TRANSPARENT_RED_VALUE, 0,
			EGL_TRANSPARENT_GREEN_VALUE, 0, EGL_TRANSPARENT_BLUE_VALUE, 0, EGL_LUMINANCE_SIZE, 0,
			EGL_ALPHA_MASK_SIZE, 0, EGL_COLOR_BUFFER_TYPE, EGL_RGB_BUFFER,
			EGL_RENDERABLE_TYPE, EGL_OPENGL_ES_BIT, EGL_CONFORMANT, EGL_OPENGL_ES_BIT,
			EGL_BIND_TO_TEXTURE_RGB, 0, EGL_BIND_TO_TEXTURE_RGBA, 0,
			EGL_MIN_SWAP_INTERVAL, 0, EGL_MAX_SWAP_INTERVAL, 1 };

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

	/** A surface: its config, the native window (a SurfaceHolder, Surface or SurfaceTexture) or pbuffer size. */
	private static final class Drawable {
		final long config;
		final Object window;
		final int width;
		final int height;

		Drawable(long config, Object window, int width, int height) {
			this.config = config;
			this.window = window;
			this.width = width;
			this.height = height;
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
	private static final Map<Long, Drawable> surfaces = new HashMap<>();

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

	private static Drawable drawable(EGLSurface surface) {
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
		synchronized (EGLImpl.class) {
			if (!valid(d)) {
				return null;
			}
		}
		switch (name) {
		case EGL_VENDOR:
			return "Robolectric test GL driver";
		case EGL_VERSION:
			return "1.4 test";
		case EGL_EXTENSIONS:
			return "";
		default:
			fail(EGL_BAD_PARAMETER);
			return null;
		}
	}

	@Override
	public boolean eglChooseConfig(EGLDisplay d, int[] attribList, EGLConfig[] configList, int configSize,
			int[] numConfig) {
		Map<Integer, Integer> attributes = new HashMap<>();
		for (int i = 0; i < CONFIG_DEFAULTS.length; i += 2) {
			attributes.put(CONFIG_DEFAULTS[i], CONFIG_DEFAULTS[i + 1]);
		}
		boolean sizeAsked = false;
		for (int i = 0; attribList != null && attribList[i] != EGL_NONE; i += 2) {
			if (attribList[i] != EGL_CONFIG_ID && attribList[i + 1] != EGL_DONT_CARE) {
				attributes.put(attribList[i], attribList[i + 1]);
				sizeAsked |= attribList[i] == EGL_BUFFER_SIZE;
			}
		}
		if (!sizeAsked) {
			attributes.put(EGL_BUFFER_SIZE, attributes.get(EGL_RED_SIZE) + attributes.get(EGL_GREEN_SIZE)
					+ attributes.get(EGL_BLUE_SIZE) + attributes.get(EGL_ALPHA_SIZE));
		}
		long handle;
		synchronized (EGLImpl.class) {
			if (!valid(d)) {
				return false;
			}
			handle = 0;
			for (Map.Entry<Long, Map<Integer, Integer>> config : configs.entrySet()) {
				Map<Integer, Integer> known = new HashMap<>(config.getValue());
				known.remove(EGL_CONFIG_ID);
				if (known.equals(attributes)) {
					handle = config.getKey();
				}
			}
			if (handle == 0) {
				handle = ++lastHandle;
				attributes.put(EGL_CONFIG_ID, configs.size() + 1);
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
		List<Long> handles;
		synchronized (EGLImpl.class) {
			if (!valid(d)) {
				return false;
			}
			handles = new ArrayList<>(configs.keySet());
		}
		int n = configList == null ? handles.size() : Math.min(configSize, handles.size());
		for (int i = 0; configList != null && i < n; i++) {
			configList[i] = new EGLConfigImpl(handles.get(i));
		}
		if (numConfig != null) {
			numConfig[0] = n;
		}
		return true;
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
		int version = 1;
		for (int i = 0; attribList != null && attribList[i] != EGL_NONE; i += 2) {
			if (attribList[i] != EGL_CONTEXT_CLIENT_VERSION) {
				fail(EGL_BAD_ATTRIBUTE);
				return EGL_NO_CONTEXT;
			}
			version = attribList[i + 1];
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
			context.config = ((EGLConfigImpl) config).get();
			context.clientVersion = version;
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
		synchronized (EGLImpl.class) {
			if (!valid(d)) {
				return false;
			}
			if (!(context instanceof EGLContextImpl) || !contexts.containsValue(context)) {
				return fail(EGL_BAD_CONTEXT);
			}
			EGLContextImpl c = (EGLContextImpl) context;
			if (attribute == EGL_CONFIG_ID) {
				value[0] = configs.get(c.config).get(EGL_CONFIG_ID);
			} else if (attribute == EGL_CONTEXT_CLIENT_VERSION) {
				value[0] = c.clientVersion;
			} else {
				return fail(EGL_BAD_ATTRIBUTE);
			}
			return true;
		}
	}

	/**
	 * Takes a SurfaceView (its holder), SurfaceHolder, Surface or SurfaceTexture, as the platform
	 * does; anything else throws the platform's UnsupportedOperationException.
	 */
	@Override
	public EGLSurface eglCreateWindowSurface(EGLDisplay d, EGLConfig config, Object nativeWindow, int[] attribList) {
		Object window = nativeWindow;
		if (is(nativeWindow, "android.view.SurfaceView")) {
			window = call(nativeWindow, "getHolder");
		} else if (!is(nativeWindow, "android.view.SurfaceHolder") && !is(nativeWindow, "android.view.Surface")
				&& !is(nativeWindow, "android.graphics.SurfaceTexture")) {
			throw new UnsupportedOperationException("eglCreateWindowSurface() can only be called with an instance of "
					+ "Surface, SurfaceView, SurfaceHolder or SurfaceTexture at the moment.");
		}
		return createSurface(d, config, window, 0, 0);
	}

	@Override
	public EGLSurface eglCreatePbufferSurface(EGLDisplay d, EGLConfig config, int[] attribList) {
		int width = 0;
		int height = 0;
		for (int i = 0; attribList != null && attribList[i] != EGL_NONE; i += 2) {
			if (attribList[i] == EGL_WIDTH) {
				width = attribList[i + 1];
			} else if (attribList[i] == EGL_HEIGHT) {
				height = attribList[i + 1];
			} else if (attribList[i] != EGL_LARGEST_PBUFFER) {
				fail(EGL_BAD_ATTRIBUTE);
				return EGL_NO_SURFACE;
			}
		}
		return createSurface(d, config, null, width, height);
	}

	private static EGLSurface createSurface(EGLDisplay d, EGLConfig config, Object window, int width, int height) {
		synchronized (EGLImpl.class) {
			if (!validConfig(d, config)) {
				return EGL_NO_SURFACE;
			}
			long handle = ++lastHandle;
			surfaces.put(handle, new Drawable(((EGLConfigImpl) config).get(), window, width, height));
			return new EGLSurfaceImpl(handle);
		}
	}

	/** No config supports pixmaps. */
	@Override
	public EGLSurface eglCreatePixmapSurface(EGLDisplay d, EGLConfig config, Object nativePixmap, int[] attribList) {
		synchronized (EGLImpl.class) {
			if (validConfig(d, config)) {
				fail(EGL_BAD_MATCH);
			}
			return EGL_NO_SURFACE;
		}
	}

	@Override
	public boolean eglCopyBuffers(EGLDisplay d, EGLSurface surface, Object nativePixmap) {
		synchronized (EGLImpl.class) {
			return valid(d) && fail(drawable(surface) == null ? EGL_BAD_SURFACE : EGL_BAD_NATIVE_PIXMAP);
		}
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

	/**
	 * EGL_CONFIG_ID, and EGL_WIDTH/EGL_HEIGHT of a pbuffer or of a SurfaceHolder's surface frame
	 * (0 where the window has none, as Robolectric's SurfaceView holder).
	 */
	@Override
	public boolean eglQuerySurface(EGLDisplay d, EGLSurface surface, int attribute, int[] value) {
		Drawable drawable;
		synchronized (EGLImpl.class) {
			if (!valid(d)) {
				return false;
			}
			drawable = drawable(surface);
			if (drawable == null) {
				return fail(EGL_BAD_SURFACE);
			}
			if (attribute == EGL_CONFIG_ID) {
				value[0] = configs.get(drawable.config).get(EGL_CONFIG_ID);
				return true;
			}
		}
		if (attribute != EGL_WIDTH && attribute != EGL_HEIGHT) {
			return fail(EGL_BAD_ATTRIBUTE);
		}
		Object frame = is(drawable.window, "android.view.SurfaceHolder")
				? call(drawable.window, "getSurfaceFrame") : null;
		if (frame != null) {
			value[0] = (Integer) call(frame, attribute == EGL_WIDTH ? "width" : "height");
		} else {
			value[0] = attribute == EGL_WIDTH ? drawable.width : drawable.height;
		}
		return true;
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
		synchronized (EGLImpl.class) {
			release();
		}
		error.remove();
		return true;
	}

	@Override
	public EGLContext eglGetCurrentContext() {
		Current c = current.get();
		return c == null ? EGL_NO_CONTEXT : c.context;
	}

	@Override
	public EGLDisplay eglGetCurrentDisplay() {
		Current c = current.get();
		return c == null ? EGL_NO_DISPLAY : c.display;
	}

	@Override
	public EGLSurface eglGetCurrentSurface(int readDraw) {
		Current c = current.get();
		if (c == null) {
			return EGL_NO_SURFACE;
		}
		if (readDraw == EGL_DRAW) {
			return c.draw;
		} else if (readDraw == EGL_READ) {
			return c.read;
		}
		fail(EGL_BAD_PARAMETER);
		return EGL_NO_SURFACE;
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

	/** GL calls run to completion when made, so there is nothing to wait for. */
	@Override
	public boolean eglWaitGL() {
		return true;
	}

	@Override
	public boolean eglWaitNative(int engine, Object bindTarget) {
		return true;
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

	/** Calls a public no-argument method of a sandboxed Android object. */
	private static Object call(Object target, String method) {
		try {
			Method m = target.getClass().getMethod(method);
			m.setAccessible(true);
			return m.invoke(target);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(method + " on " + target, e);
		}
	}
}
