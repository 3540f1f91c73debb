package com.ralneren.fmj.core;

import app.drawer.PairHolder;

import android.graphics.RectF;

import com.ralneren.fmj.math.Matrix3;
import com.ralneren.fmj.math.Point2;

import java.util.HashMap;

/**
 * Base class for the scene graph node.
 */
public abstract class Node {
	/**
	 * Set and cleared only by GroupNode.addChild and removeChild.
	 */
	protected GroupNode parent;
	public Transform worldTransform = new Transform();
	public Transform localTransform = new Transform();
	/**
	 * Maps each Controller to its PairHolder binding, one binding per controller.
	 */
	private HashMap controllers = new HashMap();
	
	private RectF bounds = new RectF();
	private Matrix3 scaleMatrix = new Matrix3();
	private String name;

	public Node(String name) {
		this.name = name;
	}

	/**
	 * Update node. Match it to its parent with respect to
	 * local transform.
	 */
	public abstract void update();

	private void setScale(float scaleFactor) {
		localTransform.setUniformScale(scaleFactor);

		update();
	}
	
	/**
	 *
	 * @param position Position point
	 * @return true if the point lies within the bounds of the node
	 */
	public final boolean containsPoint(Point2 position) {
		// Edges count as inside. This expects a y-up rectangle with bottom below top, not the
		// usual y-down RectF layout.
		return	!(position.getX() < bounds.left) &&
				!(position.getX() > bounds.right) &&
				!(position.getY() < bounds.bottom) &&
				!(position.getY() > bounds.top);
	}

	private void setBounds(float left, float top, float right, float bottom) {
		bounds.left = left;
		bounds.top = top;
		bounds.right = right;
		bounds.bottom = bottom;
	}
	
	public final String getName() {	return name; }
	
	private void setName(String name) {	this.name = name; }
		
	private void translate(float xOffset, float yOffset) {
		// Offset the current translation with the input
		Point2 point = localTransform.getTranslation();
		// The offset applies to the local translation, so it is relative to the parent.
		localTransform.setTranslationXY(point.getX() + xOffset, point.getY() + yOffset);
		update();
	}

	public final void setPosition(float x, float y) {
		// Absolute position in parent space. update passes the change on to any children.
		localTransform.setTranslationXY(x, y);
		
		update();
	}

	private void readTransform(Point2 ref) {
		// Reads the world translation, not the local one.
		ref.set(worldTransform.getTranslation());
	}

	private void setTransform(Point2 transformation) {
		localTransform.setTranslation(transformation);
		
		update();
	}
	
	/**
	 * Live rectangle; writes to it change the bounds that containsPoint uses.
	 */
	public final RectF getBounds() {
		return bounds;
	}
	/**
	 * Add a {@link Controller} to the node. (Effectively making a binding)
	 *
	 * @param c The controller to add.
	 * @param binding The binding between controller and node.
	 * @return false if the node is already controlled by the controller.
	 */
	public final boolean addController(Controller c, PairHolder binding) {
		boolean result = false;
		
		// A controller stored with a null binding reads as absent, so adding it again replaces
		// that entry.
		if (getController(c) == null) {
			controllers.put(c, binding);
			
			result = true;
		}
		
		return result;
	}
	/**
	 * Is the node controlled by the given controller?
	 *
	 * @param c The controller in question to test for control.
	 * @return The binding that represent the controller's binding on this node.
	 */
	public final PairHolder getController(Controller c) { return (PairHolder) controllers.get(c); }
	
	/**
	 * Remove a control from the node. The equivalent of removing a binding (without the context).
	 *
	 * @param c The controller to remove.
	 * @return false if node isn't controlled by the given controller.
	 */
	public final boolean removeController(Controller c) {
		boolean result = false;
		
		PairHolder binding = (PairHolder) controllers.get(c);
		
		// A null binding makes this return false and leaves the entry in place.
		if (binding != null) {
			result = controllers.remove(c) != null;
		}
		
		return result;
	}
}
