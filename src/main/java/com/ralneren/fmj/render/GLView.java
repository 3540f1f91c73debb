package com.ralneren.fmj.render;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.ralneren.fmj.FrameListener;

import java.lang.ref.WeakReference;

/**
 * An implementation of SurfaceView that uses the dedicated surface for
 * displaying an OpenGL animation. This allows the animation to run in a
 * separate thread, without requiring that it be driven by the update mechanism
 * of the view hierarchy.
 * <p>
 * The application-specific rendering code is delegated to a RenderCallback
 * instance.
 */
public class GLView extends SurfaceView implements SurfaceHolder.Callback {

	/**
	 * Standard View constructor. In order to render something, you must call
	 * {@link #setRenderer} to register a renderer.
	 */
	public GLView(Context context) {
		super(context);
		initView();
	}

	/**
	 * Standard View constructor. In order to render something, you must call
	 * {@link #setRenderer} to register a renderer.
	 */
	public GLView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	/**
	 * The surface is 16-bit RGB_565. The default chooser set in setRenderer is Rgb565Config.
	 */
	private void initView() {
		SurfaceHolder holder = super.getHolder();
		holder.addCallback(this);
		holder.setFormat(PixelFormat.RGB_565);
	}

	FrameListener frameListener;

	/**
	 * The render thread gets only a weak reference, so a running thread does not keep the view
	 * reachable and finalize can still stop it.
	 */
	private final WeakReference weakSelf = new WeakReference(this);

	/**
	 * Set the debug flags.
	 * 
	 * @param debugFlags
	 *            the new debug flags.
	 */
	public final void setDebugFlags(int debugFlags) {
		mDebugFlags = debugFlags;
	}

	/**
	 * Get the current value of the debug flags.
	 * 
	 * @return The current value of the debug flags.
	 */
	public final int getDebugFlags() {
		return mDebugFlags;
	}

	public final void setFrameListener(FrameListener frameListener) {
		this.frameListener = frameListener;
	}

	/**
	 * Only sets the flag. The render thread is neither stopped nor joined here.
	 */
	public final void requestExit() {
		exitRequested = true;
	}
	
	private boolean isExitRequested() {
		return exitRequested;
	}

	/**
	 * Shared guard for every setter that must run before setRenderer. A non-null renderThread
	 * means setRenderer has already run.
	 */
	private void checkNotStarted() {
		if (renderThread != null) {
			throw new IllegalStateException(
					"setRenderer has already been called for this instance.");
		}
	}

	/**
	 * Install the default config chooser, with or without a depth buffer.
	 * <p>
	 * If this method is called, it must be called before
	 * {@link #setRenderer(RenderCallback)} is called.
	 * 
	 * @param needDepth
	 *            whether a depth buffer is wanted
	 */
	public final void setEGLConfigChooser(boolean needDepth) {
		// needDepth is passed straight to Rgb565Config. The delegated setter runs the started
		// check.
		setEGLConfigChooser(new Rgb565Config(this, needDepth));
	}

	/**
	 * Set the renderer associated with this view. Also starts the thread that
	 * will call the renderer, which in turn causes the rendering to start.
	 * <p>
	 * This method should be called once and only once in the life-cycle of a
	 * GLView.
	 * <p>
	 * The following GLView methods can only be called <em>before</em> setRenderer is called:
	 * <ul>
	 * <li>{@link #setEGLConfigChooser(boolean)}
	 * <li>{@link #setEGLConfigChooser(EGLConfigChooser)}
	 * <li>{@link #setEGLConfigChooser(int, int, int, int, int, int)}
	 * </ul>
	 * <p>
	 * The following GLView methods can only be called <em>after</em> setRenderer is called:
	 * <ul>
	 * <li>{@link #getRenderMode()}
	 * <li>{@link #onPause()}
	 * <li>{@link #onResume()}
	 * <li>{@link #queueEvent(Runnable)}
	 * <li>{@link #requestRender()}
	 * <li>{@link #setRenderMode(int)}
	 * </ul>
	 * 
	 * @param renderer
	 *            the renderer to use to perform OpenGL drawing.
	 */
	public final void setRenderer(RenderCallback renderer) {
		// Defaults fill in only what was not installed earlier, so custom choosers and factories
		// must be set before this call.
		checkNotStarted();
		if (eglConfigChooser == null) {
			// The default config requests a depth buffer.
			eglConfigChooser = new Rgb565Config(this, true);
		}
		if (eglContextFactory == null) {
			eglContextFactory = new EGLContextFactory(this);
		}
		if (eglWindowSurfaceFactory == null) {
			eglWindowSurfaceFactory = new EGLWindowSurfaceFactory();
		}
		this.renderer = renderer;
		// The thread starts at once. From here on renderThread is non-null and the pre-start
		// setters throw.
		renderThread = new RenderThread(weakSelf);
		renderThread.start();
	}

	/**
	 * Install a custom EGLConfigChooser.
	 * <p>
	 * If this method is called, it must be called before {@link #setRenderer(RenderCallback)}
	 * is called.
	 * @param configChooser
	 */
	public final void setEGLConfigChooser(EGLConfigChooser configChooser) {
		checkNotStarted();
		eglConfigChooser = configChooser;
	}

	/**
	 * Install a config chooser that picks a surface with exactly the given
	 * color sizes and at least the given depth and stencil sizes.
	 * <p>If this method is
	 * called, it must be called before {@link #setRenderer(RenderCallback)} is called.
	 *
	 * @param redSize
	 * @param greenSize
	 * @param blueSize
	 * @param alphaSize
	 * @param depthSize
	 * @param stencilSize
	 */
	public final void setEGLConfigChooser(int redSize, int greenSize, int blueSize,
			int alphaSize, int depthSize, int stencilSize) {
		// Goes through the EGLConfigChooser setter so the started check still applies.
		setEGLConfigChooser(new BitSizeConfigChooser(this, redSize, greenSize,
				blueSize, alphaSize, depthSize, stencilSize));
	}

	/**
	 * Install a custom EGLContextFactory.
	 * <p>If this method is
	 * called, it must be called before {@link #setRenderer(RenderCallback)}
	 * is called.
	 */
	public final void setEGLContextFactory(EGLContextFactory factory) {
		checkNotStarted();
		eglContextFactory = factory;
	}

	/**
	 * Install a custom EGLWindowSurfaceFactory.
	 * <p>If this method is
	 * called, it must be called before {@link #setRenderer(RenderCallback)}
	 * is called.
	 */
	public final void setEGLWindowSurfaceFactory(EGLWindowSurfaceFactory factory) {
		checkNotStarted();
		eglWindowSurfaceFactory = factory;
	}

	/**
	 * Set the EGLContext client version.
	 * <p>If this method is called, it must be called before {@link #setRenderer(RenderCallback)}
	 * is called.
	 *
	 * @param version The EGLContext client version.
	 */
	public final void setEGLClientVersion(int version) {
		checkNotStarted();
		glVersion = version;
	}

	/**
	 * Set the rendering mode. Must not be called before a renderer has been set.
	 *
	 * @param renderMode the rendering mode
	 */
	public final void setRenderMode(int renderMode) {
		renderThread.setRenderMode(renderMode);
	}

	/**
	 * Get the current rendering mode. Must not be called before a renderer has been set.
	 * @return the current rendering mode.
	 */
	public final int getRenderMode() {
		return renderThread.getRenderMode();
	}

	/**
	 * Request that the renderer render a frame.
	 * Must not be called before a renderer has been set.
	 */
	public final void requestRender() {
		renderThread.requestRender();
	}

	/**
	 * Part of SurfaceHolder.Callback; not normally called by clients.
	 */
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		renderThread.surfaceCreated();
	}

	/**
	 * Part of SurfaceHolder.Callback; not normally called by clients.
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		renderThread.surfaceDestroyed();
	}

	/**
	 * Part of SurfaceHolder.Callback; not normally called by clients.
	 */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
		// Only width and height are forwarded; the pixel format is not.
		renderThread.onWindowResize(w, h);
	}

	/**
	 * Inform the view that the activity is paused. The owner of this view must
	 * call this method when the activity is paused.
	 * Must not be called before a renderer has been set.
	 */
	public final void onPause() {
		renderThread.onPause();
	}

	/**
	 * Inform the view that the activity is resumed. The owner of this view must
	 * call this method when the activity is resumed.
	 * Must not be called before a renderer has been set.
	 */
	public final void onResume() {
		renderThread.onResume();
	}


	/**
	 * Queue a runnable to be run on the GL rendering thread. This can be used
	 * to communicate with the renderer on the rendering thread.
	 * Must not be called before a renderer has been set.
	 * @param r the runnable to be run on the GL rendering thread.
	 */
	public final void queueEvent(Runnable r) {
		renderThread.queueEvent(r);
	}

	@Override
	protected void finalize() throws Throwable {
		// finally makes sure super.finalize runs even if stopping the thread throws.
		try {
			if (renderThread != null) {
				renderThread.requestExitAndWait();
			}
		} finally {
			super.finalize();
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Restart the render thread, keeping the previous render mode
		if (detached && (renderer != null)) {
			// Runs only after a detach with a renderer set. A new thread replaces the one stopped
			// on detach. The old thread's mode is copied only when it differs from the default the
			// new thread starts with.
			int renderMode = defaultRenderMode;
			if (renderThread != null) {
				renderMode = renderThread.getRenderMode();
			}
			renderThread = new RenderThread(weakSelf);
			if (renderMode != defaultRenderMode) {
				renderThread.setRenderMode(renderMode);
			}
			renderThread.start();
		}
		detached = false;
	}

	@Override
	protected void onDetachedFromWindow() {
		// Waits until the render thread has exited before the view leaves the window.
		if (renderThread != null) {
			renderThread.requestExitAndWait();
		}
		// onAttachedToWindow reads this flag to decide whether to start a new thread.
		detached = true;
		super.onDetachedFromWindow();
	}
	private static int eglClientVersion = 2;
	private static int defaultRenderMode = 1;
	private static int defaultSwapMode = 1;
	private static int instanceCount;
	/**
	 * Kept across detach so a reattach can restart drawing with the same renderer.
	 */
	RenderCallback renderer;
	

	EGLConfigChooser eglConfigChooser;
	EGLContextFactory eglContextFactory;
	EGLWindowSurfaceFactory eglWindowSurfaceFactory;
	
	boolean exitRequested;
	int glVersion;
	

	private static final String logTag = "GLSurfaceView";
	private static final boolean debugCheckGlError = false;
	private static final boolean debugLogThreads = false;
	private static final boolean debugLogSurface = false;
	private static final boolean debugLogRenderer = false;
	private static final boolean debugLogEgl = false;
	private static final boolean debugLogGl = false;
	private static final boolean debugTrace = false;
	int mDebugFlags;
	
	/**
	 * Static, so all GLView instances share one.
	 */
	static final Sentinel sentinel = new Sentinel();
	
	/**
	 * Null until setRenderer, then replaced on every reattach after a detach.
	 */
	private RenderThread renderThread;
	private boolean detached;
}
