/*
 * Acts as a controller that draws onto a SurfaceView's Canvas each tick. It clears the canvas to
 * black and then draws each member sprite of each active TouchTarget with that target's camera.
 * Targets sit in a TreeMap keyed by id, so ascending id sets the layer order and higher ids draw
 * on top. Sprites are created per node in createBinding and join a target through
 * BitmapMeshSprite.bindTarget.
 */
package com.ralneren.fmj.view;

import app.drawer.PairHolder;

import android.graphics.Canvas;
import android.graphics.Color;
import android.view.SurfaceHolder;

import com.ralneren.fmj.GameSurfaceView;
import com.ralneren.fmj.core.Camera;
import com.ralneren.fmj.core.Controller;
import com.ralneren.fmj.core.Node;

import java.util.Collection;
import java.util.TreeMap;

public class SurfaceRenderer extends Controller {

	private GameSurfaceView view;
	private static boolean enabled;
	private static String TAG = SurfaceRenderer.class.getSimpleName();
	private SurfaceHolder holder;
	private TreeMap targets;

	private SurfaceRenderer(GameSurfaceView view) {
		this.holder = view.getHolder();
		this.targets = new TreeMap();
	}

	private boolean addTarget(String name, int id) {
		// put replaces any target that already has this id, dropping its members. The method
		// returns true only when such a replacement happened.
		return this.targets.put(id, new TouchTarget(name, id)) != null;
	}

	private boolean removeTarget(int id) {
		return this.targets.remove(Integer.valueOf(id)) != null;
	}

	/**
	 * Ids with no target are ignored here and in activateTarget.
	 */
	private void deactivateTarget(int targetId) {
		final TouchTarget target = (TouchTarget) targets.get(targetId);
		if (target != null) {
			target.setActive(false);
		}
	}

	private void activateTarget(int targetId) {
		final TouchTarget target = (TouchTarget) targets.get(targetId);
		if (target != null) {
			target.setActive(true);
		}
	}

	@Override
	public final PairHolder createBinding(Node node) {
		// Reuses an existing sprite, so each node gets one BitmapMeshSprite per renderer.
		PairHolder binding = node.getController(this);
		if (binding == null) {
			binding = new BitmapMeshSprite(this, node);
			node.addController(this, binding);
			components.add(binding);
		}
		return binding;
	}

	public final TouchTarget getTarget(int id) {
		return (TouchTarget) targets.get(id);
	}

	@Override
	public final void tick(float dt) {
		// lockCanvas returns null when the surface is not available, and the whole frame is then
		// skipped.
		final Canvas canvas = holder.lockCanvas();
		if (canvas != null) {
			canvas.drawColor(Color.BLACK);

			final Collection layerTargets = targets.values();

			for (final TouchTarget target : (Collection<TouchTarget>) layerTargets) {
				if (target.isActive()) {
					final Camera cam = target.getCamera();
					final Collection members = target.getMembers();
					// Members sit in a HashSet, so overlapping sprites within one target are drawn
					// in no fixed order.
					for (final BitmapMeshSprite member : (Collection<BitmapMeshSprite>) members) {
						member.draw(canvas, cam);
					}
				}
			}

			// Posts only a canvas that was successfully locked, and this releases the lock for the
			// next tick.
			holder.unlockCanvasAndPost(canvas);
		}
	}

	@Override
	public final void stop() {
	}

	@Override
	public final void start() {
	}

	@Override
	public final void pause() {
	}

	@Override
	public final void resume() {
	}

}
