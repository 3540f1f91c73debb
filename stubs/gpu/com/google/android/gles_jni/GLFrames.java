/*
 * Test-side reading of the stand-in GL driver of this folder (EGLImpl, EGLContextImpl), which stands
 * in for the device's OpenGL ES driver; the platform has no such class.
 */
package com.google.android.gles_jni;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.microedition.khronos.egl.EGLContext;

/**
 * What the GL driver drew. A frame is the GL calls made on a context from its previous
 * eglSwapBuffers (or its first call) up to the next one; eglSwapBuffers completes it.
 * Counts and frames are kept for the whole JVM, over all contexts and surfaces: compare
 * {@link #frameCount()} before and after.
 * <p>
 * Under Robolectric the driver runs in the application class loader while a test sees this class
 * through Robolectric's sandbox; the sandbox's copy reads the driver's copy, so tests just call the
 * statics. GLUtils.texImage2D goes through Robolectric's native stub and is not recorded.
 */
public final class GLFrames {
	/** One GL call: the GL method's name and its arguments (arrays as they were at the call). */
	public static final class Call {
		public final String name;
		public final List<Object> args;

		Call(String name, Object[] args) {
			this.name = name;
			this.args = Collections.unmodifiableList(Arrays.asList(args));
		}

		/** E.g. {@code glDrawElements(4, 6, 5123, 0)}. */
		@Override
		public String toString() {
			// deepToString of the argument list shows arrays by their elements
			String list = Arrays.deepToString(args.toArray());
			return name + '(' + list.substring(1, list.length() - 1) + ')';
		}
	}

	private static final Object lock = new Object();
	private static int frames;
	private static List<Call> last = Collections.emptyList();

	private GLFrames() {
	}

	/** Called by EGLImpl.eglSwapBuffers with the calls of the frame it completes. */
	static void frameDone(List<Call> calls) {
		synchronized (lock) {
			frames++;
			last = Collections.unmodifiableList(calls);
			lock.notifyAll();
		}
	}

	/** The number of frames completed (successful eglSwapBuffers) so far. */
	public static int frameCount() {
		Class<?> driver = driver();
		if (driver != GLFrames.class) {
			return (Integer) invoke(driver, "frameCount");
		}
		synchronized (lock) {
			return frames;
		}
	}

	/** The calls of the last completed frame, in order; empty before the first. */
	public static List<Call> lastFrame() {
		Class<?> driver = driver();
		if (driver == GLFrames.class) {
			synchronized (lock) {
				return last;
			}
		}
		List<Call> calls = new ArrayList<>();
		try {
			for (Object call : (List<?>) invoke(driver, "lastFrame")) {
				Field name = call.getClass().getField("name");
				Field args = call.getClass().getField("args");
				calls.add(new Call((String) name.get(call), ((List<?>) args.get(call)).toArray()));
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		return Collections.unmodifiableList(calls);
	}

	/**
	 * Waits until {@link #frameCount()} is at least count, for at most timeoutMillis.
	 *
	 * @return whether the count was reached
	 */
	public static boolean awaitFrameCount(int count, long timeoutMillis) throws InterruptedException {
		Class<?> driver = driver();
		if (driver != GLFrames.class) {
			try {
				return (Boolean) driver.getMethod("awaitFrameCount", int.class, long.class)
						.invoke(null, count, timeoutMillis);
			} catch (ReflectiveOperationException e) {
				if (e.getCause() instanceof InterruptedException) {
					throw (InterruptedException) e.getCause();
				}
				throw new IllegalStateException(e);
			}
		}
		long end = System.currentTimeMillis() + timeoutMillis;
		synchronized (lock) {
			for (long left = timeoutMillis; frames < count && left > 0; left = end - System.currentTimeMillis()) {
				lock.wait(left);
			}
			return frames >= count;
		}
	}

	/** This class as the driver (the class loader of EGLContext.getEGL()) has it. */
	private static Class<?> driver() {
		try {
			return Class.forName(GLFrames.class.getName(), true, EGLContext.getEGL().getClass().getClassLoader());
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException("the test GL driver is not on the class path", e);
		}
	}

	private static Object invoke(Class<?> driver, String method) {
		try {
			Method m = driver.getMethod(method);
			return m.invoke(null);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
