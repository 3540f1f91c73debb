/*
 * Draws frames on the GL thread from a StateList handed over by another thread. setScene stores
 * the list under this object's monitor and sets frameReady under lock; drawFrame waits on lock
 * until the flag is set, clears it, then walks the list under this object's monitor. For each
 * entry it binds the node's buffers, applies its render state and blend factors, loads its two
 * matrices and issues an indexed draw, then undoes the bindings. Several setScene calls made
 * before one drawFrame therefore produce a single frame.
 */
package com.ralneren.fmj.render;

import com.ralneren.fmj.FrameListener;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

/**
 * Draws the StateList handed over through setScene.
 */
public class SceneRenderer implements RenderCallback {
	private static final String logTag = null;
	private static final boolean debugEnabled = false;
	private BufferRegistry bufferRegistry;
	private StateList scene;
	private final Object lock = new Object();
	/**
	 * Guarded by lock: setScene sets it and drawFrame consumes it.
	 */
	private boolean frameReady = false;
	private FrameListener frameListener;
	private ResourceManager resourceManager = new ResourceManager();
	/**
	 * Blend factors last sent through glBlendFunc by the draw loop; a fresh StateKey is stored
	 * because setBlendFactors edits a node's key in place, which would otherwise change this copy
	 * too.
	 */
	private StateKey currentBlend;

	public SceneRenderer() {
		bufferRegistry = new BufferRegistry();
	}

	public final ResourceManager getResourceManager() {
		return resourceManager;
	}

	private void setFrameListener(FrameListener frameListener) {
		this.frameListener = frameListener;
	}

	public final BufferRegistry getBufferRegistry() {
		return bufferRegistry;
	}

	public final synchronized void onPause() {

	}

	/**
	 * Sets every registered buffer's stored GL name back to 0 and calls invalidateAll on the
	 * resource manager.
	 */
	@Override
	public final void onDestroy() {
		bufferRegistry.resetAll();
		resourceManager.invalidateAll();
	}

	/**
	 * Synchronized on this, the same monitor the draw loop holds, so the list is never swapped in
	 * the middle of a draw. Then it wakes the thread waiting in drawFrame.
	 */
	public final synchronized void setScene(StateList scene) {
		this.scene = scene;
		// The flag is set under lock rather than this because drawFrame waits on lock; notify
		// wakes the waiting GL thread.
		synchronized (lock) {
			frameReady = true;
			lock.notify();
		}
	}

	private final void applyBlend(GL11 gl, StateKey blend) {
		if (blend.matches(currentBlend) != 0) {
			gl.glBlendFunc(blend.src.glValue, blend.dest.glValue);
			currentBlend = new StateKey(blend.src, blend.dest);
		}
	}

	private static void drawIndexed(GL11 gl, IndexBuffer indexBuffer,
			PrimitiveType type) {
		gl.glDrawElements(type.glMode, indexBuffer.getIndexCount(),
				GL10.GL_UNSIGNED_SHORT, 0);
	}

	private void drawNode(GL11 gl, GeometryNode node, float[] modelMatrix,
			float[] viewMatrix) {
		VertexBuffer vertexBuffer = node.getVertexBuffer();
		IndexBuffer indexBuffer = node.getIndexBuffer();
		VertexLayout vertexFormat = node.getVertexLayout();
		RenderState2 renderState = node.getRenderState();
		vertexBuffer.bind(gl);
		vertexFormat.enableArrays(gl);
		indexBuffer.bind(gl);
		renderState.apply(gl);

		StateKey renderBlend = renderState.getBlendState();

		if (renderBlend.matches(currentBlend) != 0) {
			gl.glBlendFunc(renderBlend.src.glValue, renderBlend.dest.glValue);
			currentBlend = new StateKey(renderBlend.src, renderBlend.dest);
		}
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadMatrixf(modelMatrix, 0);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadMatrixf(viewMatrix, 0);

		gl.glDrawElements(node.getPrimitive().glMode,
				indexBuffer.getIndexCount(), GL10.GL_UNSIGNED_SHORT, 0);
		renderState.restore(gl);
		IndexBuffer.unbind(gl);
		vertexFormat.disableArrays(gl);
		VertexBuffer.unbind(gl);
	}

	@Override
	public final void drawFrame(GL10 gl10) {
		// The buffer-offset draw calls need GL11; the cast throws ClassCastException if the
		// context only offers GL10.
		final GL11 gl = (GL11) gl10;
		// Block until a scene has been handed over
		synchronized (lock) {
			// The loop re-checks the flag after spurious wakeups; an interrupt is swallowed and
			// the wait resumes.
			while (!frameReady) {
				try {
					lock.wait();
				} catch (InterruptedException e) {
					// ignore
				}
			}
			// Clearing the flag while still holding lock makes the next drawFrame wait for another
			// setScene.
			frameReady = false;
		}
		// lock is released before this monitor is taken, and drawFrame never holds both at once,
		// so it cannot deadlock with setScene, which takes this and then lock.
		synchronized (SceneRenderer.this) {
			if (scene != null) {
				for (int i = 0, n = scene.stateCount(); i < n; i++) {
					final RenderState state = scene.getState(i);
					GeometryNode node = state.target;
					float[] modelMatrix = state.modelMatrix;
					float[] viewMatrix = state.viewMatrix;
					
					VertexBuffer vertexBuffer = node.getVertexBuffer();
					IndexBuffer indexBuffer = node.getIndexBuffer();
					
					VertexLayout vertexFormat = node.getVertexLayout();
					// The layout's pointers are byte offsets into the bound vertex buffer, so the
					// vertex buffer is bound before enableArrays.
					vertexBuffer.bind(gl);
					vertexFormat.enableArrays(gl);
					indexBuffer.bind(gl);

					RenderState2 renderState = node.getRenderState();
					renderState.apply(gl);

					StateKey renderBlend = renderState.getBlendState();

					// glBlendFunc is issued only when matches returns nonzero, and the factors are
					// then recorded in a new StateKey for the next comparison.
					if (renderBlend.matches(currentBlend) != 0) {
						gl.glBlendFunc(renderBlend.src.glValue,
								renderBlend.dest.glValue);
						currentBlend = new StateKey(renderBlend.src, renderBlend.dest);
					}
					// modelMatrix is loaded into the projection stack and viewMatrix into the
					// modelview stack; each load replaces the previous matrix instead of
					// multiplying onto it.
					gl.glMatrixMode(GL10.GL_PROJECTION);
					gl.glLoadMatrixf(modelMatrix, 0);
					// Transfer view matrix
					gl.glMatrixMode(GL10.GL_MODELVIEW);
					gl.glLoadMatrixf(viewMatrix, 0);

					// Indices are read as unsigned shorts starting at offset 0 of the bound index
					// buffer, so index values can go up to 65535.
					gl.glDrawElements(node.getPrimitive().glMode,
							indexBuffer.getIndexCount(),
							GL10.GL_UNSIGNED_SHORT, 0);
					// Teardown runs in the reverse order of setup: state, index buffer, arrays,
					// vertex buffer, so the next node starts with no buffers bound and no arrays
					// enabled.
					renderState.restore(gl);
					IndexBuffer.unbind(gl);
					vertexFormat.disableArrays(gl);
					VertexBuffer.unbind(gl);
				}
			}
		}
	}

	@Override
	public final void onSurfaceChanged(GL10 gl, int width, int height) {
		gl.glViewport(0, 0, width, height);
	}

	public final void releaseResources() {
		resourceManager.releaseAll();
	}

	/**
	 * Sets fixed-function defaults for each new surface: texturing and blending on with
	 * source-alpha over, depth test and lighting off. With GL_ALWAYS every fragment passes the
	 * alpha test, so the 0.1 reference has no effect.
	 */
	@Override
	public final void onSurfaceCreated(GL10 gl) {
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_ALPHA_TEST);
		gl.glAlphaFunc(GL10.GL_ALWAYS, 0.1f);

		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		gl.glShadeModel(GL10.GL_SMOOTH);
		gl.glClearColor(0f, 0f, 0f, 1f);
		gl.glClearDepthf(1f);
		gl.glDisable(GL10.GL_DEPTH_TEST);
		gl.glDepthFunc(GL10.GL_LEQUAL);

		gl.glEnable(GL10.GL_DITHER);
		gl.glDisable(GL10.GL_LIGHTING);

		gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST);
		gl.glTexEnvx(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE,
				GL10.GL_MODULATE);
	}
}
