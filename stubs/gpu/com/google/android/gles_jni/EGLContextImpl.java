/*
 * Test stand-in for the platform's com.google.android.gles_jni.EGLContextImpl, the EGL context of the
 * device's OpenGL ES driver, which Robolectric does not have. Together with EGLImpl of this folder it
 * replaces the driver binding (see EGLImpl for how it is picked up). getGL() is a recording GL object
 * instead of the native GLImpl; GLFrames reads what it recorded.
 */
package com.google.android.gles_jni;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;
import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL10Ext;
import javax.microedition.khronos.opengles.GL11;
import javax.microedition.khronos.opengles.GL11Ext;
import javax.microedition.khronos.opengles.GL11ExtensionPack;

/**
 * An EGL context: its handle and the GL object that records calls.
 * <p>
 * Like the platform's GLImpl, the GL object works on the context that is current on the calling
 * thread (eglMakeCurrent); with none current a call does nothing. Each void call is appended to the
 * current context's open frame, which eglSwapBuffers closes. {@code glGen*} calls fill their names
 * (int[] from the offset, or IntBuffer from its position) with new non-zero names, counted per
 * context and per kind of object. Calls that return a value are not modelled and throw
 * UnsupportedOperationException; calls that write back through an array (glGet*) leave it as it is.
 */
public class EGLContextImpl extends EGLContext {
	final long mEGLContext;
	/** The thread this context is current on, or null; guarded by EGLImpl.class. */
	Thread owner;

	private final GL gl;
	private final Map<String, Integer> lastNames = new HashMap<>();
	private List<GLFrames.Call> frame = new ArrayList<>();

	public EGLContextImpl(long context) {
		mEGLContext = context;
		gl = (GL) Proxy.newProxyInstance(EGLContextImpl.class.getClassLoader(),
				new Class<?>[] { GL10.class, GL10Ext.class, GL11.class, GL11Ext.class,
						GL11ExtensionPack.class },
				new Recorder());
	}

	@Override
	public GL getGL() {
		return gl;
	}

	/** Closes the open frame and hands back its calls (eglSwapBuffers). */
	synchronized List<GLFrames.Call> endFrame() {
		List<GLFrames.Call> done = frame;
		frame = new ArrayList<>();
		return done;
	}

	private synchronized void record(Method method, Object[] args) {
		String name = method.getName();
		Object[] copy = args == null ? new Object[0] : args.clone();
		if (name.startsWith("glGen")) {
			int n = (Integer) args[0];
			int next = lastNames.getOrDefault(name, 0);
			for (int i = 0; i < n; i++) {
				next++;
				if (args[1] instanceof int[]) {
					((int[]) args[1])[(Integer) args[2] + i] = next;
				} else {
					IntBuffer names = (IntBuffer) args[1];
					names.put(names.position() + i, next);
				}
			}
			lastNames.put(name, next);
		}
		for (int i = 0; i < copy.length; i++) {
			copy[i] = snapshot(copy[i]);
		}
		frame.add(new GLFrames.Call(name, copy));
	}

	/** Arrays are copied as they are at the call (callers reuse them); buffers are kept as given. */
	private static Object snapshot(Object arg) {
		if (arg instanceof int[]) {
			return ((int[]) arg).clone();
		} else if (arg instanceof float[]) {
			return ((float[]) arg).clone();
		} else if (arg instanceof short[]) {
			return ((short[]) arg).clone();
		} else if (arg instanceof byte[]) {
			return ((byte[]) arg).clone();
		} else if (arg instanceof boolean[]) {
			return ((boolean[]) arg).clone();
		}
		return arg;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof EGLContextImpl && ((EGLContextImpl) o).mEGLContext == mEGLContext;
	}

	@Override
	public int hashCode() {
		return Long.hashCode(mEGLContext);
	}

	private final class Recorder implements InvocationHandler {
		@Override
		public Object invoke(Object proxy, Method method, Object[] args) {
			if (method.getDeclaringClass() == Object.class) {
				switch (method.getName()) {
				case "equals":
					return proxy == args[0];
				case "hashCode":
					return System.identityHashCode(proxy);
				default:
					return "GL of EGL context " + mEGLContext;
				}
			}
			if (method.getReturnType() != void.class) {
				throw new UnsupportedOperationException(method.getName()
						+ " is not modelled by the test GL driver");
			}
			EGLContextImpl current = EGLImpl.currentContext();
			if (current != null) {
				current.record(method, args);
			}
			return null;
		}
	}
}
