/*
 * Holds a 3x3 float matrix in a nine-element row-major array and applies it as a 2D affine
 * transform: the top two rows act on x and y, with entries 2 and 5 as translation. Points get that
 * translation added while vectors skip it, and transformPoints applies the point form to packed
 * coordinate arrays. Methods such as set, setRotation, scaleBy and multiplyBy change this instance
 * and return it for chaining, while transposed and the single-argument Point2 transform return new
 * objects. inverseInto and multiply write into a caller-supplied matrix, and multiplyBy stages its
 * product in a per-instance scratch array before copying it back.
 */
package com.ralneren.fmj.math;

import java.util.Arrays;

public final class Matrix3 {

	/**
	 * Shared all-zero instance that the inversion methods return whenever the determinant is too
	 * small; every such caller receives this same object.
	 */
	private static Matrix3 ZERO = new Matrix3(false);

	/**
	 * Public shared identity; set, setRotation, scaleBy and multiplyBy mutate in place, so calling
	 * them on this instance changes it for every holder.
	 */
	public static final Matrix3 IDENTITY = new Matrix3(true);
	
	private float[] values;
	/**
	 * Working buffer for transpose and multiplyBy, letting them read every old entry before any is
	 * overwritten; it belongs to this instance and holds nothing meaningful between calls.
	 */
	private float[] scratch = new float[9];

	public Matrix3() {
		values = new float[9];
	}

	private Matrix3(float m0, float m1, float m2,
				   float m3, float m4, float m5,
				   float m6, float m7, float m8) {
		this();
		set(m0, m1, m2, m3, m4, m5, m6, m7, m8);
	}

	private Matrix3(Matrix3 other) {
		this();
		System.arraycopy(other.values, 0, values, 0, 9);
	}

	private Matrix3(float[] vs) {
		this();
		System.arraycopy(vs, 0, values, 0, 9);
	}

	/** Constructs matrix 'isIdentity' ? Identity matrix : zero matrix. */
	public Matrix3(boolean isIdentity) {
		this();
		if (isIdentity) {
			values[0] = 1f; values[1] = 0f; values[2] = 0f;
			values[3] = 0f; values[4] = 1f; values[5] = 0f;
			values[6] = 0f; values[7] = 0f; values[8] = 1f;
		} else {
			values[0] = 0f; values[1] = 0f; values[2] = 0f;
			values[3] = 0f; values[4] = 0f; values[5] = 0f;
			values[6] = 0f; values[7] = 0f; values[8] = 0f;
		}
	}

	private Vector2 transform(Vector2 v) {
		// Uses only the upper-left 2x2 block, so a vector is rotated and scaled but never
		// translated.
		return new Vector2(values[0]*v.getX() + values[1]*v.getY(),
						   values[3]*v.getX() + values[4]*v.getY());
	}

	private Matrix3 divide(float s) {
		// Float division by zero gives infinity rather than an exception; the reciprocal is only
		// applied when s is nonzero, otherwise every entry becomes Float.MAX_VALUE.
		float inv = 1f / s;
		if (s != 0f) {
			values[0] *= inv; values[1] *= inv; values[2] *= inv;
			values[3] *= inv; values[4] *= inv; values[5] *= inv;
			values[6] *= inv; values[7] *= inv; values[8] *= inv;
		} else {
			values[0] = Float.MAX_VALUE; values[1] = Float.MAX_VALUE; values[2] = Float.MAX_VALUE;
			values[3] = Float.MAX_VALUE; values[4] = Float.MAX_VALUE; values[5] = Float.MAX_VALUE;
			values[6] = Float.MAX_VALUE; values[7] = Float.MAX_VALUE; values[8] = Float.MAX_VALUE;
		}
		return this;
	}

	private Matrix3 addInto(Matrix3 other, Matrix3 sumMatrix) {
		sumMatrix.values[0] = values[0] + other.values[0]; sumMatrix.values[1] = values[1] + other.values[1]; sumMatrix.values[2] = values[2] + other.values[2];
		sumMatrix.values[3] = values[3] + other.values[3]; sumMatrix.values[4] = values[4] + other.values[4]; sumMatrix.values[5] = values[5] + other.values[5];
		sumMatrix.values[6] = values[6] + other.values[6]; sumMatrix.values[7] = values[7] + other.values[7]; sumMatrix.values[8] = values[8] + other.values[8];
		return sumMatrix;
	}

	private float[] getValues() {
		return values;
	}

	private void loadValues(float[] src) {
		System.arraycopy(src, 0, values, 0, 9);
	}

	private Matrix3 subtractInto(Matrix3 rightOperand, Matrix3 differenceMatrix) {
		differenceMatrix.values[0] = this.values[0] - rightOperand.values[0];
		differenceMatrix.values[1] = this.values[1] - rightOperand.values[1];
		differenceMatrix.values[2] = this.values[2] - rightOperand.values[2];
		differenceMatrix.values[3] = this.values[3] - rightOperand.values[3];
		differenceMatrix.values[4] = this.values[4] - rightOperand.values[4];
		differenceMatrix.values[5] = this.values[5] - rightOperand.values[5];
		differenceMatrix.values[6] = this.values[6] - rightOperand.values[6];
		differenceMatrix.values[7] = this.values[7] - rightOperand.values[7];
		differenceMatrix.values[8] = this.values[8] - rightOperand.values[8];
		return differenceMatrix;
	}

	private void setZero() {
		values[0] = 0; values[1] = 0; values[2] = 0;
		values[3] = 0; values[4] = 0; values[5] = 0;
		values[6] = 0; values[7] = 0; values[8] = 0;
	}

	private Matrix3 transposeInto(Matrix3 transposedMatrix) {
		transposedMatrix.values[0] = this.values[0]; transposedMatrix.values[1] = this.values[3]; transposedMatrix.values[2] = this.values[6];
		transposedMatrix.values[3] = this.values[1]; transposedMatrix.values[4] = this.values[4]; transposedMatrix.values[5] = this.values[7];
		transposedMatrix.values[6] = this.values[2]; transposedMatrix.values[7] = this.values[5]; transposedMatrix.values[8] = this.values[8];
		return transposedMatrix;
	}

	private void setIdentity() {
		values[0] = 1; values[1] = 0; values[2] = 0;
		values[3] = 0; values[4] = 1; values[5] = 0;
		values[6] = 0; values[7] = 0; values[8] = 1;
	}

	private Matrix3 transpose() {
		// Writes into scratch and copies back because assigning straight into values would
		// overwrite values[1] before values[3] reads it.
		scratch[0] = values[0]; scratch[1] = values[3]; scratch[2] = values[6];
		scratch[3] = values[1]; scratch[4] = values[4]; scratch[5] = values[7];
		scratch[6] = values[2]; scratch[7] = values[5]; scratch[8] = values[8];
		System.arraycopy(scratch, 0, values, 0, 9);
		return this;
	}

	private Matrix3 plus(Matrix3 other) {
		return new Matrix3(values[0] + other.values[0], values[1] + other.values[1], values[2] + other.values[2],
				values[3] + other.values[3], values[4] + other.values[4], values[5] + other.values[5],
				values[6] + other.values[6], values[7] + other.values[7], values[8] + other.values[8]);
	}

	private Matrix3 inverse() {
		// Each cofactorRC is the signed 2x2 minor for row R and column C; cofactor00, for example,
		// uses rows 1-2 and columns 1-2.
		float cofactor00 = values[4]*values[8] - values[5]*values[7];
		float cofactor01 = values[5]*values[6] - values[3]*values[8];
		float cofactor02 = values[3]*values[7] - values[4]*values[6];
		float cofactor10 = values[2]*values[7] - values[1]*values[8];
		float cofactor11 = values[0]*values[8] - values[2]*values[6];
		float cofactor12 = values[6]*values[1] - values[0]*values[7];
		float cofactor20 = values[1]*values[5] - values[2]*values[4];
		float cofactor21 = values[2]*values[3] - values[0]*values[5];
		float cofactor22 = values[0]*values[4] - values[1]*values[3];

		float det = values[0] * cofactor00 + values[1] * cofactor01 + values[2] * cofactor02;

		Matrix3 inverse;
		// A magnitude below 1e-6 is treated as singular and the shared ZERO is returned instead of
		// throwing.
		if ( Math.abs(det) < 1e-06f ) {
			inverse = Matrix3.ZERO;
		} else {
			// The cofactors are passed transposed (the adjugate), so dividing by det yields the
			// inverse; for diag(2,2,1) the diagonal cofactors are 2, 2 and 4, det is 4, and the
			// result is diag(0.5,0.5,1).
			inverse = new Matrix3(cofactor00, cofactor10, cofactor20,
					cofactor01, cofactor11, cofactor21,
					cofactor02, cofactor12, cofactor22);
			inverse.divide(det);
		}
		return inverse;
	}

	private Matrix3 add(Matrix3 other) {
		values[0] += other.values[0]; values[1] += other.values[1]; values[2] += other.values[2];
		values[3] += other.values[3]; values[4] += other.values[4]; values[5] += other.values[5];
		values[6] += other.values[6]; values[7] += other.values[7]; values[8] += other.values[8];
		return this;
	}

	private Matrix3 invert() {
		float cofactor00 = values[4]*values[8] - values[5]*values[7];
		float cofactor01 = values[5]*values[6] - values[3]*values[8];
		float cofactor02 = values[3]*values[7] - values[4]*values[6];
		float cofactor10 = values[2]*values[7] - values[1]*values[8];
		float cofactor11 = values[0]*values[8] - values[2]*values[6];
		float cofactor12 = values[6]*values[1] - values[0]*values[7];
		float cofactor20 = values[1]*values[5] - values[2]*values[4];
		float cofactor21 = values[2]*values[3] - values[0]*values[5];
		float cofactor22 = values[0]*values[4] - values[1]*values[3];

		float det = values[0] * cofactor00 + values[1] * cofactor01 + values[2] * cofactor02;
		
		Matrix3 inverse;
		if ( Math.abs(det) < 1e-06f ) {
			inverse = Matrix3.ZERO;
		} else {
			// Overwrites this matrix; every cofactor is already held in a local, so no old entry
			// is needed from here on.
			inverse = this;

			float invDet = 1f/det;

			values[0] = cofactor00*invDet;
			values[1] = cofactor10*invDet;
			values[2] = cofactor20*invDet;
			values[3] = cofactor01*invDet;
			values[4] = cofactor11*invDet;
			values[5] = cofactor21*invDet;
			values[6] = cofactor02*invDet;
			values[7] = cofactor12*invDet;
			values[8] = cofactor22*invDet;
		}
		return inverse;
	}

	private Matrix3 minus(Matrix3 m) {
		return new Matrix3(values[0] - m.values[0], values[1] - m.values[1], values[2] - m.values[2],
				values[3] - m.values[3], values[4] - m.values[4], values[5] - m.values[5], 
				values[6] - m.values[6], values[7] - m.values[7], values[8] - m.values[8]);
	}

	private float determinant() {
		// c01 is the unsigned minor, which is why it is subtracted in the final sum; the result
		// equals det as computed in the inversion methods.
		float c00 = values[4] * values[8] - values[5] * values[7];
		float c01 = values[3] * values[8] - values[5] * values[6];
		float c02 = values[3] * values[7] - values[4] * values[6];

		return values[0] * c00 - values[1] * c01 + values[2] * c02;
	}

	private Matrix3 subtract(Matrix3 m) {
		values[0] -= m.values[0]; values[1] -= m.values[1]; values[2] -= m.values[2];
		values[3] -= m.values[3]; values[4] -= m.values[4]; values[5] -= m.values[5];
		values[6] -= m.values[6]; values[7] -= m.values[7]; values[8] -= m.values[8];
		return this;
	}

	private Matrix3 times(Matrix3 m) {
		// Row-by-column product this*m into a new matrix, leaving both operands unchanged.
		return new Matrix3(values[0]*m.values[0] + values[1]*m.values[3] + values[2]*m.values[6], values[0]*m.values[1] + values[1]*m.values[4] + values[2]*m.values[7], values[0]*m.values[2] + values[1]*m.values[5] + values[2]*m.values[8],
						   values[3]*m.values[0] + values[4]*m.values[3] + values[5]*m.values[6], values[3]*m.values[1] + values[4]*m.values[4] + values[5]*m.values[7], values[3]*m.values[2] + values[4]*m.values[5] + values[5]*m.values[8],
						   values[6]*m.values[0] + values[7]*m.values[3] + values[8]*m.values[6], values[6]*m.values[1] + values[7]*m.values[4] + values[8]*m.values[7], values[6]*m.values[2] + values[7]*m.values[5] + values[8]*m.values[8]);
	}

	/**
	 * Returns the element at index i, where i can be thought of as row major.
	 * 
	 * <code>
	 * 	[0 1 2]
	 *  [3 4 5]
	 *  [6 7 8]
	 * </code>
	 */
	public final float getElement(int i) {
		// Valid indices are 0 to 8; anything else throws ArrayIndexOutOfBoundsException.
		return values[i];
	}

	/**
	 * Returns the entry at the given row and column, each in [0,2].
	 */
	public final float getElementAt(int row, int col) {
		// Index is row*3+col, so (1,2) gives 5; a column outside [0,2] is not rejected and can
		// land on another row, e.g. (0,4) reads entry 4, which is (1,1).
		return values[row * 3 + col];
	}

	/**
	 * Transforms (multiplies) p by this matrix and returns a new Point2.
	 */
	public final Point2 transform(Point2 p) {
		// Treats p as (x, y, 1): the third column adds translation and the bottom row is never
		// read, so the map is affine, not projective.
		return new Point2(values[0]*p.getX() + values[1]*p.getY() + values[2], values[3]*p.getX() + values[4]*p.getY() + values[5]);
	}

	/**
	 * Transforms (multiplies) p by this matrix and stores the result in out.
	 * Returns out.
	 */
	public final Point2 transform(Point2 p, Point2 out) {
		// Both coordinates are computed from p before out.set runs, so out may be the same object
		// as p.
		out.set(values[0]*p.getX() + values[1]*p.getY() + values[2], values[3]*p.getX() + values[4]*p.getY() + values[5]);
		return out;
	}

	public final Vector2 transform(Vector2 v, Vector2 out) {
		// Vector form drops the translation column; out may be v because both arguments are
		// evaluated before set.
		out.set(values[0]*v.getX() + values[1]*v.getY(), values[3]*v.getX() + values[4]*v.getY());
		return out;
	}

	/** Returns a new transposed matrix. */
	public final Matrix3 transposed() {
		Matrix3 t = new Matrix3();
		t.values[0] = values[0]; t.values[1] = values[3]; t.values[2] = values[6];
		t.values[3] = values[1]; t.values[4] = values[4]; t.values[5] = values[7];
		t.values[6] = values[2]; t.values[7] = values[5]; t.values[8] = values[8];
		return t;
	}

	/**
	 * Replaces all contents with a counter-clockwise rotation and no translation; for pi/2, cos is
	 * about 0 and sin is 1, so (1,0) maps to about (0,1).
	 */
	public final Matrix3 setRotation(float radians) {
		float cosAngle = (float) Math.cos(radians);
        float sinAngle = (float) Math.sin(radians);
        values[0] = cosAngle; values[1] = -sinAngle; values[2] = 0f;
        values[3] = sinAngle; values[4] = cosAngle; values[5] = 0f;
        values[6] = 0f; values[7] = 0f; values[8] = 1f;
		return this;
	}

	/** Computes matrix product this*rhs and stores the result in product. */
	public final Matrix3 multiply(Matrix3 rhs, Matrix3 product) {
		// All nine products go into locals before product.set, so product may be this or rhs
		// without corrupting an operand mid-computation.
		float p00 = values[0]*rhs.values[0] + values[1]*rhs.values[3] + values[2]*rhs.values[6];
		float p01 = values[0]*rhs.values[1] + values[1]*rhs.values[4] + values[2]*rhs.values[7];
		float p02 = values[0]*rhs.values[2] + values[1]*rhs.values[5] + values[2]*rhs.values[8];
		float p10 = values[3]*rhs.values[0] + values[4]*rhs.values[3] + values[5]*rhs.values[6];
		float p11 = values[3]*rhs.values[1] + values[4]*rhs.values[4] + values[5]*rhs.values[7];
		float p12 = values[3]*rhs.values[2] + values[4]*rhs.values[5] + values[5]*rhs.values[8];
		float p20 = values[6]*rhs.values[0] + values[7]*rhs.values[3] + values[8]*rhs.values[6];
		float p21 = values[6]*rhs.values[1] + values[7]*rhs.values[4] + values[8]*rhs.values[7];
		float p22 = values[6]*rhs.values[2] + values[7]*rhs.values[5] + values[8]*rhs.values[8];
		product.set(p00, p01, p02, p10, p11, p12, p20, p21, p22);
		return product;
	}

	public final void set(float m00, float m01, float m02, float m10,
						  float m11, float m12, float m20, float m21, float m22) {
		// Arguments follow row-major order, so m01 is row 0, column 1, stored at index 1.
		values[0] = m00; values[1] = m01; values[2] = m02;
		values[3] = m10; values[4] = m11; values[5] = m12;
		values[6] = m20; values[7] = m21; values[8] = m22;
	}

	/**
	 * Sets the entry at the given row and column, each in [0,2], to val.
	 */
	public final void setElement(int row, int col, float val) {
		// Same row*3+col indexing as getElementAt, with no check on row or col individually.
		values[3 * row + col] = val;
	}

	public final void set(Matrix3 m) {
		// Copies the entries, so later changes to m do not affect this matrix.
		System.arraycopy(m.values, 0, values, 0, 9);
	}

	public final void transformPoints(float[] pts) {
		// pts holds interleaved x,y pairs and the loop runs length/2 times, so for a length of 5
		// two points are transformed and pts[4] is left untouched.
		for (int i = 0; i < (pts.length / 2); i++) {
			// i<<1 is 2i, the x index of pair i; x and y are saved first because the new y still
			// needs the old x.
			float x = pts[i<<1];
			float y = pts[(i<<1) + 1];
			pts[i<<1] = values[0]*x + values[1]*y + values[2];
			pts[(i<<1) + 1] = (values[3]*x + values[4]*y + values[5]);
		}
	}

	public final Matrix3 inverseInto(Matrix3 inverseMatrix) {
	    float cofactor00 = values[4]*values[8] - values[5]*values[7];
	    float cofactor01 = values[5]*values[6] - values[3]*values[8];
	    float cofactor02 = values[3]*values[7] - values[4]*values[6];
	    float cofactor10 = values[2]*values[7] - values[1]*values[8];
	    float cofactor11 = values[0]*values[8] - values[2]*values[6];
	    float cofactor12 = values[6]*values[1] - values[0]*values[7];
	    float cofactor20 = values[1]*values[5] - values[2]*values[4];
	    float cofactor21 = values[2]*values[3] - values[0]*values[5];
	    float cofactor22 = values[0]*values[4] - values[1]*values[3];

	    float det = values[0] * cofactor00 + values[1] * cofactor01
	              + values[2] * cofactor02;

	    // On a singular matrix the argument is left unchanged and the shared ZERO is returned, so
	    // callers must use the return value rather than the matrix they passed.
	    if (Math.abs(det) < 1e-06f) {
	    	inverseMatrix = Matrix3.ZERO;
	    } else {
	    	// The adjugate is written into the argument and then divided in place; if the argument
	    	// is this, the cofactors already hold the old entries, so overwriting is harmless.
	    	inverseMatrix.set(
	    			cofactor00, cofactor10, cofactor20,
	    			cofactor01, cofactor11, cofactor21,
	    			cofactor02, cofactor12, cofactor22
        	);
	        inverseMatrix.divide( det );
	    }
	    return inverseMatrix;
	}

	public final void transformInPlace(Point2 p) {
		// Both arguments read p before set is called, so the new y is computed from the old x.
		p.set(values[0]*p.getX() + values[1]*p.getY() + values[2], values[3]*p.getX() + values[4]*p.getY() + values[5]);
	}

	/** Scale this matrix in the x and y directions. */
	public final Matrix3 scaleBy(Point2 scaleFactorPoint) {
		// Multiplies column 0 by sx and column 1 by sy, which equals this * diag(sx, sy, 1) and
		// leaves the translation column alone; identity scaled by (2,3) becomes diag(2,3,1).
		values[0] *= scaleFactorPoint.getX(); values[1] *= scaleFactorPoint.getY();
		values[3] *= scaleFactorPoint.getX(); values[4] *= scaleFactorPoint.getY();
		values[6] *= scaleFactorPoint.getX(); values[7] *= scaleFactorPoint.getY();
		return this;
	}

	/** Sets this matrix to the product of 'this * rhs'. */
	public final Matrix3 multiplyBy(Matrix3 rhs) {
		// Results go to scratch because every entry reads a full row of the old values and rhs may
		// be this; writing into values directly would corrupt later entries.
		scratch[0] = values[0]*rhs.values[0] + values[1]*rhs.values[3] + values[2]*rhs.values[6];
		scratch[1] = values[0]*rhs.values[1] + values[1]*rhs.values[4] + values[2]*rhs.values[7];
		scratch[2] = values[0]*rhs.values[2] + values[1]*rhs.values[5] + values[2]*rhs.values[8];
		scratch[3] = values[3]*rhs.values[0] + values[4]*rhs.values[3] + values[5]*rhs.values[6];
		scratch[4] = values[3]*rhs.values[1] + values[4]*rhs.values[4] + values[5]*rhs.values[7];
		scratch[5] = values[3]*rhs.values[2] + values[4]*rhs.values[5] + values[5]*rhs.values[8];
		scratch[6] = values[6]*rhs.values[0] + values[7]*rhs.values[3] + values[8]*rhs.values[6];
		scratch[7] = values[6]*rhs.values[1] + values[7]*rhs.values[4] + values[8]*rhs.values[7];
		scratch[8] = values[6]*rhs.values[2] + values[7]*rhs.values[5] + values[8]*rhs.values[8];
		System.arraycopy(scratch, 0, values, 0, 9);
		return this;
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
			Matrix3 m = (Matrix3) o;
			// Exact comparison of all nine entries; Arrays.equals on floats compares bit patterns,
			// so NaN equals NaN while 0.0 and -0.0 differ.
			isEqual = Arrays.equals(values, m.values);
		}
		return isEqual;
	}

	@Override
	public final int hashCode() {
		// Uses the same array and Arrays semantics as equals, so equal matrices hash alike.
		return Arrays.hashCode(values);
	}

	@Override
	public final String toString() {
		// Prints the three rows in brackets, e.g. identity gives [1.0 0.0 0.0] [0.0 1.0 0.0] [0.0
		// 0.0 1.0].
		StringBuilder sb = new StringBuilder(64);
		sb.append('[').append(values[0]).append(' ').append(values[1]).append(' ').append(values[2]);
		sb.append("] [").append(values[3]).append(' ').append(values[4]).append(' ').append(values[5]);
		sb.append("] [").append(values[6]).append(' ').append(values[7]).append(' ').append(values[8]).append(']');
        return sb.toString();
	}
}
