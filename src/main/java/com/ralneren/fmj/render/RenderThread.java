package com.ralneren.fmj.render;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGL11;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

/**
 * The thread a GLView draws on. It owns the EGL context and window surface and is the only thread
 * that calls the view's RenderCallback.
 * <p>
 * It draws only while it has a surface, is not paused and knows the surface size. In render mode 1
 * it then draws frame after frame, in mode 0 one frame per requestRender. Each frame calls
 * onSurfaceCreated once per context, onSurfaceChanged on a new size or surface, runs the queued
 * events, then drawFrame, and swaps.
 * <p>
 * The other threads hand their requests over through fields guarded by GLView.sentinel and wait on
 * it for the answer. Pausing releases the surface and the context; the renderer's onDestroy runs
 * whenever the context goes.
 */
final class RenderThread extends Thread {

	/**
	 * @param view
	 *            a weak reference to the GLView; the thread ends once the view is collected
	 */
	RenderThread(WeakReference view) {
		this.view = view;
	}

	@Override
	public void run() {
		setName("GLThread " + getId());
		try {
			guardedRun();
		} catch (InterruptedException e) {
			// An interrupt ends the thread like an exit request.
		} finally {
			GLView.sentinel.threadExiting(this);
		}
	}

	private void guardedRun() throws InterruptedException {
		// Events taken off the queue stay here until a frame runs them, even if the surface turns
		// out bad in between.
		ArrayList events = new ArrayList();
		try {
			while (true) {
				boolean resized;
				int w;
				int h;
				synchronized (GLView.sentinel) {
					while (true) {
						if (shouldExit) {
							return;
						}
						if (paused != requestPaused) {
							paused = requestPaused;
							GLView.sentinel.notifyAll();
						}
						if (paused) {
							releaseContext();
						}
						// The EGL surface goes before surfaceDestroyed may return.
						if (!hasSurface) {
							releaseSurface();
							if (!waitingForSurface) {
								waitingForSurface = true;
								GLView.sentinel.notifyAll();
							}
						} else if (waitingForSurface) {
							waitingForSurface = false;
							GLView.sentinel.notifyAll();
						}
						if (!paused && hasSurface && !surfaceBad && (width > 0) && (height > 0)
								&& ((renderMode == RENDERMODE_CONTINUOUSLY) || requestRender)) {
							break;
						}
						GLView.sentinel.wait();
					}
					requestRender = false;
					resized = sizeChanged;
					sizeChanged = false;
					w = width;
					h = height;
					events.addAll(eventQueue);
					eventQueue.clear();
				}

				GLView glView = (GLView) view.get();
				if (glView == null) {
					return;
				}
				if (eglContext == null) {
					createContext(glView);
				}
				if (eglSurface == null) {
					if (!createSurface(glView)) {
						continue;
					}
					// A new surface needs the viewport set again.
					resized = true;
				}

				if (contextFresh) {
					contextFresh = false;
					renderer.onSurfaceCreated(gl);
				}
				if (resized) {
					renderer.onSurfaceChanged(gl, w, h);
				}
				while (!events.isEmpty()) {
					((Runnable) events.remove(0)).run();
				}
				renderer.drawFrame(gl);

				if (!egl.eglSwapBuffers(display, eglSurface)) {
					int error = egl.eglGetError();
					synchronized (GLView.sentinel) {
						if (error == EGL11.EGL_CONTEXT_LOST) {
							// The next frame makes a new context and the renderer sets up again.
							releaseContext();
						} else {
							releaseSurface();
							surfaceBad = true;
						}
					}
				}
			}
		} finally {
			synchronized (GLView.sentinel) {
				releaseContext();
			}
		}
	}

	/**
	 * Makes the context with the view's config chooser and context factory. The factories used
	 * are kept, so the release does not need the view.
	 */
	private void createContext(GLView glView) {
		egl = (EGL10) EGLContext.getEGL();
		display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
		egl.eglInitialize(display, new int[2]);
		config = glView.eglConfigChooser.chooseConfig(egl, display);
		contextFactory = glView.eglContextFactory;
		EGLContext context = contextFactory.createContext(egl, display, config);
		if ((context == null) || (context == EGL10.EGL_NO_CONTEXT)) {
			throw new RuntimeException("createContext failed: " + egl.eglGetError());
		}
		eglContext = context;
		gl = (GL10) context.getGL();
		renderer = glView.renderer;
		contextFresh = true;
	}

	/**
	 * Makes the window surface on the view's holder and makes it current.
	 *
	 * @return false if that failed; the thread then waits for a new surface
	 */
	private boolean createSurface(GLView glView) {
		surfaceFactory = glView.eglWindowSurfaceFactory;
		EGLSurface surface = surfaceFactory.createWindowSurface(egl, display, config,
				glView.getHolder());
		if ((surface != null) && (surface != EGL10.EGL_NO_SURFACE)) {
			eglSurface = surface;
			if (egl.eglMakeCurrent(display, surface, surface, eglContext)) {
				return true;
			}
		}
		synchronized (GLView.sentinel) {
			releaseSurface();
			surfaceBad = true;
		}
		return false;
	}

	private void releaseSurface() {
		if (eglSurface != null) {
			egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE,
					EGL10.EGL_NO_CONTEXT);
			surfaceFactory.destroySurface(egl, display, eglSurface);
			eglSurface = null;
		}
	}

	/**
	 * Releases the surface first. The renderer hears of it through onDestroy, so it can drop the
	 * GL names that died with the context.
	 */
	private void releaseContext() {
		if (eglContext != null) {
			releaseSurface();
			contextFactory.destroyContext(egl, display, eglContext);
			egl.eglTerminate(display);
			eglContext = null;
			gl = null;
			renderer.onDestroy();
		}
	}

	void setRenderMode(int renderMode) {
		synchronized (GLView.sentinel) {
			this.renderMode = renderMode;
			GLView.sentinel.notifyAll();
		}
	}

	int getRenderMode() {
		synchronized (GLView.sentinel) {
			return renderMode;
		}
	}

	void requestRender() {
		synchronized (GLView.sentinel) {
			requestRender = true;
			GLView.sentinel.notifyAll();
		}
	}

	/**
	 * Returns once the thread has seen the surface, or at once if it has exited.
	 */
	void surfaceCreated() {
		synchronized (GLView.sentinel) {
			hasSurface = true;
			surfaceBad = false;
			GLView.sentinel.notifyAll();
			while (waitingForSurface && !exited) {
				awaitAnswer();
			}
		}
	}

	/**
	 * Returns once the thread has let go of the EGL surface, or at once if it has exited.
	 */
	void surfaceDestroyed() {
		synchronized (GLView.sentinel) {
			hasSurface = false;
			GLView.sentinel.notifyAll();
			while (!waitingForSurface && !exited) {
				awaitAnswer();
			}
		}
	}

	void onWindowResize(int w, int h) {
		synchronized (GLView.sentinel) {
			width = w;
			height = h;
			sizeChanged = true;
			requestRender = true;
			GLView.sentinel.notifyAll();
		}
	}

	/**
	 * Returns only once the thread has stopped drawing (a frame under way is finished first), or
	 * at once if it has exited.
	 */
	void onPause() {
		synchronized (GLView.sentinel) {
			requestPaused = true;
			GLView.sentinel.notifyAll();
			while (!exited && !paused) {
				awaitAnswer();
			}
		}
	}

	void onResume() {
		synchronized (GLView.sentinel) {
			requestPaused = false;
			requestRender = true;
			GLView.sentinel.notifyAll();
		}
	}

	/**
	 * The runnable runs on this thread, just before the next frame is drawn.
	 */
	void queueEvent(Runnable r) {
		synchronized (GLView.sentinel) {
			eventQueue.add(r);
			GLView.sentinel.notifyAll();
		}
	}

	/**
	 * Returns once the thread has released its context and ended.
	 */
	void requestExitAndWait() {
		synchronized (GLView.sentinel) {
			shouldExit = true;
			GLView.sentinel.notifyAll();
			while (!exited) {
				awaitAnswer();
			}
		}
	}

	/**
	 * Waits on the sentinel, which the caller holds. The callers loop on their condition, so an
	 * interrupt only leads to another check.
	 */
	private static void awaitAnswer() {
		try {
			GLView.sentinel.wait();
		} catch (InterruptedException e) {
			// ignore
		}
	}

	private static final int RENDERMODE_CONTINUOUSLY = 1;

	private final WeakReference view;

	// Guarded by GLView.sentinel.
	private boolean shouldExit;
	/**
	 * Set by Sentinel.threadExiting; every wait for an answer ends on it.
	 */
	boolean exited;
	private boolean requestPaused;
	private boolean paused;
	private boolean hasSurface;
	private boolean surfaceBad;
	private boolean waitingForSurface;
	private int width;
	private int height;
	private boolean sizeChanged = true;
	/**
	 * A new thread draws continuously.
	 */
	private int renderMode = RENDERMODE_CONTINUOUSLY;
	private boolean requestRender = true;
	private final ArrayList eventQueue = new ArrayList();

	// Used by this thread only.
	private EGL10 egl;
	private EGLDisplay display;
	private EGLConfig config;
	private EGLContext eglContext;
	private EGLSurface eglSurface;
	private GL10 gl;
	private EGLContextFactory contextFactory;
	private EGLWindowSurfaceFactory surfaceFactory;
	private RenderCallback renderer;
	/**
	 * Set for a new context until its onSurfaceCreated has run.
	 */
	private boolean contextFresh;
}
