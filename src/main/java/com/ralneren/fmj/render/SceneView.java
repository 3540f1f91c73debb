/*
 * GLView wired to its own SceneRenderer. The constructor installs the renderer, which starts
 * GLView's render thread, then sets render mode 1 and registers for surface callbacks. When the
 * surface is created or destroyed, it forwards to GLView first and then starts or stops the
 * attached Scene, if one is set. onLayout and surfaceChanged only delegate to the superclass.
 */
package com.ralneren.fmj.render;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

import com.ralneren.fmj.FrameListener;
import com.ralneren.fmj.GameSurfaceView;
import com.ralneren.fmj.Scene;

public final class SceneView extends GLView implements SurfaceHolder.Callback {
	private static String logTag = GameSurfaceView.class.getSimpleName();
	private static final boolean debugEnabled = false;
	private Scene scene;
	private FrameListener layoutListener;
	private SceneRenderer sceneRenderer = new SceneRenderer();

	private SceneView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// setRenderer must come first, because setRenderMode goes to the render thread that
		// setRenderer creates.
		setRenderer(sceneRenderer);
		setRenderMode(1);
		getHolder().addCallback(this);
	}

	private void setScene(Scene scene) {
		this.scene = scene;
	}

	private void setLayoutListener(FrameListener layoutListener) {
		this.layoutListener = layoutListener;
	}

	private SceneRenderer getRenderer() {
		return sceneRenderer;
	}

	@Override
	protected final void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}

	@Override
	public final void surfaceChanged(SurfaceHolder holder, int format,
			int width, int height) {
		super.surfaceChanged(holder, format, width, height);
	}

	@Override
	public final void surfaceCreated(SurfaceHolder holder) {
		super.surfaceCreated(holder);
		// The scene starts only after GLView has passed the new surface to the render thread.
		if (scene != null) {
			scene.start();
		}
	}

	@Override
	public final void surfaceDestroyed(SurfaceHolder holder) {
		super.surfaceDestroyed(holder);
		if (scene != null) {
			scene.stop();
		}
	}
}
