/*
 * Stores a 2D coordinate pair plus a third homogeneous component in one three-float array that
 * subclasses read and write directly; Point2 fixes that component at 1 and Vector2 at 0.
 */
package com.ralneren.fmj.math;

public class HomogeneousVector {

	private static float EPSILON = 1f/1000000f;

	protected float[] coords;

	public HomogeneousVector() {
		coords = new float[3];
	}

	public HomogeneousVector(float x, float y, float z) {
		this();
		coords[0] = x;
		coords[1] = y;
		coords[2] = z;
	}

	private HomogeneousVector(HomogeneousVector v) {
		this();
        coords[0] = v.coords[0];
		coords[1] = v.coords[1];
		coords[2] = v.coords[2];
	}

	private float getZ() {
		return coords[2];
	}

	public final float getX() {
		return coords[0];
	}

	public final float getY() {
		return coords[1];
	}

	@Override
	public int hashCode() {
		// Hashes only x and y, so the third component never affects the hash, which stays
		// consistent with subclass equals comparing all three.
		return 31*(31 + Float.floatToIntBits(coords[0])) + Float.floatToIntBits(coords[1]);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(32);
		sb.append('[').append(coords[0]).append(' ').append(coords[1]).append(' ').append(coords[2]);
		sb.append(']');
		return sb.toString();
	}


}
