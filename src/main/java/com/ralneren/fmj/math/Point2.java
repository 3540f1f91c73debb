/*
 * A 2D point stored with homogeneous component 1, offering in-place and copying arithmetic on x
 * and y. Its setters and mutators touch only the first two coordinates, so the third stays 1.
 */
package com.ralneren.fmj.math;

import java.util.Arrays;

public final class Point2 extends HomogeneousVector {

	/**
	 * Shared origin instance; scale, set and add mutate it in place for every holder.
	 */
	public static final Point2 ORIGIN = new Point2(0f, 0f);

	public Point2() {
		super(0f, 0f, 1f);
	}

	public Point2(float x, float y) {
		super(x, y, 1f);
	}

	private Point2(Point2 p) {
		this(p.getX(), p.getY());
	}

	private Point2 divide(float s) {
		if (s != 0f) {
			float invS = 1f / s;
			coords[0] *= invS; coords[1] *= invS;
		} else {
			coords[0] = Float.MAX_VALUE; coords[1] = Float.MAX_VALUE;
		}
		return this;
	}

	private float[] getCoords() {
		return coords;
	}

	private Point2 negate() {
		coords[0] = -coords[0]; coords[1] = -coords[1];
		return this;
	}

	public final float dot(Vector2 v) {
		// Uses only x and y, ignoring both third components.
		return coords[0]*v.coords[0] + coords[1]*v.coords[1];
	}

	public final Point2 negated() {
		return new Point2(-getX(), -getY());
	}

	public final Point2 scale(float s) {
		// Mutates this point and returns it, whereas negated allocates a new point.
		coords[0] *= s; coords[1] *= s;
		return this;
	}

	public final void set(float x, float y) {
		coords[0] = x; coords[1] = y;
	}

	public final void set(Point2 p) {
		// Copies just x and y, so this point keeps its own third component of 1.
		System.arraycopy(p.coords, 0, coords, 0, 2);
	}

	public final void add(Point2 p) {
		coords[0] += p.coords[0]; coords[1] += p.coords[1];
	}

	@Override
	public final boolean equals(Object o) {
		boolean isEqual;
		if (this == o) {
			isEqual = true;
		} else if (o == null) {
			isEqual = false;
		} else if (getClass() != o.getClass()) {
			isEqual = false;
		} else {
			Point2 p = (Point2) o;
			// Compares all three coordinates, and the getClass check means a Point2 never equals a
			// Vector2 with the same x and y.
			isEqual = Arrays.equals(coords, p.coords);
		}
		return isEqual;
	}
}
