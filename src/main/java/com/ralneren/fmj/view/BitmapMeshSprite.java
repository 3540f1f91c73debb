/*
 * Draws a node's bitmap on an Android Canvas by projecting the four corners of the node's bounds
 * through the camera and the node's world transform. It then stretches the bitmap over the
 * resulting quad with drawBitmapMesh. Sprites are created by SurfaceRenderer.createBinding and are
 * drawn only while they belong to an active TouchTarget, which bindTarget sets up.
 */
package com.ralneren.fmj.view;

import app.drawer.PairHolder;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.ralneren.fmj.core.Camera;
import com.ralneren.fmj.core.Controller;
import com.ralneren.fmj.core.Node;
import com.ralneren.fmj.math.Matrix3;

public final class BitmapMeshSprite extends PairHolder {

	/**
	 * Holds four x,y pairs in the order top-left, top-right, bottom-left, bottom-right, which is
	 * the row-major vertex order a 1×1 mesh expects.
	 */
	private float[] corners;

	private TouchTarget touchTarget;
	private Bitmap bitmap;
	private Matrix3 matrix;
	private RectF bounds;

	public BitmapMeshSprite(Controller controller, Node node) {
		super(controller, node);
		this.matrix = new Matrix3();
		this.bounds = new RectF();
		this.corners = new float[8];
	}

	private void setBounds(float left, float top, float right, float bottom) {
		bounds.set(left, top, right, bottom);
		resetCorners();
	}

	private void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	/**
	 * An unknown id leaves the current membership unchanged. A known id moves the sprite out of
	 * its old target and into the new one.
	 */
	private void bindTarget(int targetId) {
		final TouchTarget target = ((SurfaceRenderer) getController()).getTarget(targetId);
		if (target != null) {
			if (touchTarget != null) {
				touchTarget.removeMember(this);
			}
			touchTarget = target;
			target.addMember(this);
		}
	}

	private TouchTarget getTouchTarget() {
		return touchTarget;
	}

	private void resetCorners() {
		corners[0] = getNode().getBounds().left;
		corners[1] = getNode().getBounds().top;
		corners[2] = getNode().getBounds().right;
		corners[3] = getNode().getBounds().top;
		corners[4] = getNode().getBounds().left;
		corners[5] = getNode().getBounds().bottom;
		corners[6] = getNode().getBounds().right;
		corners[7] = getNode().getBounds().bottom;
	}

	public final void draw(Canvas canvas, Camera camera) {
		matrix.set(camera.combined);
		// Combines the camera matrix with the transposed world matrix, so corners go from node
		// space to normalized coordinates in one pass.
		matrix.multiplyBy(getNode().worldTransform.getMatrix().transposed());

		if (getNode().getName().compareTo("RBall") == 0) {
			// Nothing is done for the ball sprite.
		}

		// Overwrites corners in place, which is why resetCorners restores them after drawing.
		matrix.transformPoints(corners);
		for (int i = 0; i < corners.length; i++) {
			if (i % 2 == 0) {
				// Maps x from -1 to 1 onto pixel columns and flips y. With an 800×600 canvas, x =
				// 0 becomes 400 and y = 0.5 becomes 150.
				corners[i] = (corners[i] + 1f) / 2f * canvas.getWidth();
			} else {
				corners[i] = -(corners[i] - 1f) / 2f * canvas.getHeight();
			}
		}

		// A mesh of 1 by 1 cells uses 2 by 2 vertices, which is exactly the 8 floats in corners.
		canvas.drawBitmapMesh(bitmap, 1, 1, corners, 0, null, 0, null);

		resetCorners();
	}

}
