/*
 * A 2D direction stored with homogeneous component 0, so Matrix3 transforms rotate and scale it
 * but add no translation. Arithmetic comes in a copying form that returns a new vector and an
 * in-place form that changes this one and returns it. Length and normalization use the Android
 * FloatMath square root.
 */
package com.ralneren.fmj.math;

import android.util.FloatMath;

import java.util.Arrays;

public final class Vector2 extends HomogeneousVector {

	private static Vector2 ZERO = new Vector2(0f, 0f);
	private static Vector2 UNIT_X = new Vector2(1f, 0f);
	private static Vector2 UNIT_Y = new Vector2(0f, 1f);

	/**
	 * Relies on the superclass no-arg constructor, so all three components, including the third,
	 * start at 0.
	 */
	public Vector2() {}

	public Vector2(float x, float y) {
		super(x, y, 0f);
	}

	private Vector2(Vector2 v) {
		this(v.getX(), v.getY());
	}

	private Vector2 negated() {
		return new Vector2(-coords[0], -coords[1]);
	}

	private Vector2 scaled(float s) {
		return new Vector2(coords[0]*s, coords[1]*s);
	}

	private Vector2 plus(Vector2 v) {
		return new Vector2(coords[0]+v.coords[0], coords[1]+v.coords[1]);
	}

	private Vector2 dividedBy(float s) {
		Vector2 q;
		// Division by zero yields Float.MAX_VALUE in both components instead of infinity or an
		// exception; divide below follows the same rule in place.
		if (s != 0f) {
			float invS = 1f / s;
			q = new Vector2(coords[0]*invS, coords[1]*invS);
		} else {
			q = new Vector2(Float.MAX_VALUE, Float.MAX_VALUE);
		}
		return q;
	}

	private Vector2 minus(Vector2 v) {
		return new Vector2(coords[0]-v.coords[0], coords[1]-v.coords[1]);
	}

	private Vector2 scale(float s) {
		coords[0] *= s; coords[1] *= s;
		return this;
	}

	private Vector2 add(Vector2 v) {
		coords[0] += v.coords[0]; coords[1] += v.coords[1];
		return this;
	}

	private Vector2 negate() {
		coords[0] = -coords[0]; coords[1] = -coords[1];
		return this;
	}

	private Vector2 divide(float s) {
		if (s != 0f) {
			float invS = 1f / s;
			coords[0] *= invS; coords[1] *= invS;
		} else {
			coords[0] = Float.MAX_VALUE; coords[1] = Float.MAX_VALUE;
		}
		return this;
	}

	private Vector2 subtract(Vector2 v) {
		coords[0] -= v.coords[0]; coords[1] -= v.coords[1];
		return this;
	}

	private float length() {
		// Square root of the sum of squares; lengthSquared skips the root when only comparisons
		// are needed.
		return FloatMath.sqrt(coords[0]*coords[0] + coords[1]*coords[1]);
	}

	private float dot(Vector2 v) {
		return coords[0]*v.coords[0] + coords[1]*v.coords[1];
	}

	private float lengthSquared() {
		return coords[0]*coords[0] + coords[1]*coords[1];
	}

	private float normalize() {
		// Returns the length measured before scaling; for (3,4) the length is 5, the vector
		// becomes (0.6, 0.8) and 5 is returned.
		float len = FloatMath.sqrt(coords[0]*coords[0] + coords[1]*coords[1]);
		if (len > 1e-06f) {
			float invLen = 1f / len;
			coords[0] *= invLen; coords[1] *= invLen;
		} else {
			// Lengths at or below 1e-6 zero the vector and return 0 rather than dividing by a tiny
			// value.
			len = 0f; coords[0] = 0f; coords[1] = 0f;
		}
		return len;
	}

	public final void set(float x, float y) {
		coords[0] = x; coords[1] = y;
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
			Vector2 v = (Vector2) o;
			// Compares all three coordinates, and the getClass check keeps a Vector2 from
			// equalling a Point2 with the same x and y.
			isEqual = Arrays.equals(coords, v.coords);
		}
		return isEqual;
	}
}
