package com.ralneren.fmj.core;

import com.ralneren.fmj.math.Matrix3;
import com.ralneren.fmj.math.Point2;
import com.ralneren.fmj.math.Vector2;

/**
 * A 2D transformation expressed as a 3x3 homogeneous matrix.
 *
 * The linear, translation and scale parts are stored separately and combined
 * into a single matrix. Non-uniform scale is supported.
 */
public class Transform {
	/**
	 * Identity transformation.
	 */
	private static Transform IDENTITY = new Transform();

	/**
	 * The linear part of a transform.
	 */
	private Matrix3 linear = new Matrix3(true);
	/**
	 * The translation part of a transform.
	 */
	private Point2 translation = new Point2(0, 0);
	/**
	 * Scale part of a transform.
	 */
	private Point2 scale = new Point2(1, 1);

	/**
	 * Check if transform is an identity
	 */
	private boolean identityFlag = true;
	/**
	 * Check if transform has linear part
	 */
	private boolean hasLinear = true;
	/**
	 * Check if transform has unique scale.
	 */
	private boolean uniformScale = true;

	/**
	 * General 3x3 version that can hold any of the separated values too.
	 */
	private Matrix3 matrix = new Matrix3(true);
	/**
	 * The inverse of the matrix.
	 */
	private Matrix3 inverseMatrix = new Matrix3(true);
	/**
	 * Set to true if there has been a change to the transform.
	 */
	private boolean dirty = false;

	/**
	 * Open GL transform matrix, suitable for multiplying against ModelViewMatrix.
	 */
	private float[] glArray = new float[16];

	// Temps to avoid frequent temp Transform creations
	private Matrix3 tempLinearA = new Matrix3();
	/**
	 * Scratch matrices for the general case of multiply; they are overwritten on every call.
	 */
	private Matrix3 tempLinearB = new Matrix3();
	private Point2 tempPoint = new Point2();


	/**
	 * Transform a point by the transformation matrix.
	 *
	 * @param point The input point to be transformed by the matrix.
	 * @param out The transformed point.
	 * @return The transformed point.
	 */
	private Point2 multiplyVector(Point2 point, Point2 out) {
		return matrix.transform(point, out);
	}

	/**
	 * Transform a vector by the transformation matrix.
	 *
	 * @param vector The input vector to be transformed by the matrix.
	 * @param out The transformed vector.
	 * @return The transformed vector.
	 */
	private Vector2 multiplyVector(Vector2 vector, Vector2 out) {
		return matrix.transform(vector, out);
	}

	/**
	 * Scale the transform.
	 * 
	 * @param s scale factor 
	 */
	void setUniformScale(float s) {
		// Only valid while linear is kept apart from scale. A zero scale makes the transform
		// singular, and the inverse divides by it.
		assert hasLinear;
		assert (s != 0); // singular

        scale.set(s, s);
		identityFlag = false;
		uniformScale = true;

		updateMatrix();
	}

	/**
	 * Just invert the top left part of a linear transform matrix, as required to
	 * do an optimized inverse.
	 */
	private static void invert2x2(final Matrix3 m, Matrix3 inverse) {
		float det = m.getElementAt(0, 0) * m.getElementAt(1, 1) - m.getElementAt(0, 1) * m.getElementAt(1, 0);

		inverse.setElement(0, 0, m.getElementAt(1, 1) / det);
		inverse.setElement(0, 1, -m.getElementAt(0, 1) / det);
		inverse.setElement(1, 0, -m.getElementAt(1, 0) / det);
		inverse.setElement(1, 1, m.getElementAt(0, 0) / det);
	}
	
	/**
	 * Set linear component of the transform to a scale vector s.
	 * @param s scale vector
	 */
	private void setScaleVector(Point2 s) {
		assert hasLinear;
		assert !s.equals(Point2.ORIGIN); // singular

        scale.set(s);
		identityFlag = false;
		uniformScale = false;

		updateMatrix();
	}

	/**
	 * Set the <tt>Transform</tt> to a given transformation matrix. 
	 * @param l Linear part of a given transformation matrix
	 */
	private void setLinear(Matrix3 l) {
		linear.set(l);
		identityFlag = false;
		// Marks linear as a general matrix. updateMatrix then uses it as given and ignores scale,
		// and inversion no longer relies on a transpose.
		hasLinear = false;
		uniformScale = false;
		
		updateMatrix();
	}
	
	/**
	 * Reset transformation matrix to identity matrix.
	 */
	private void reset() {
		copyFrom(IDENTITY);
	}

	/**
	 * Invert a matrix. Calculate the inverse of the linear part of the transform
	 * and inverse of the translation, then multiplies them together to get the
	 * inverse matrix of the transform.
	 * 
	 * @return Inverted matrix.
	 */
	private Transform invert() {
		Transform tform;
		
		if (identityFlag) {
			// Returns the shared IDENTITY instance, not a copy.
			tform = IDENTITY;
		} else {
			Point2 invT;
			
			tform = new Transform();
			invT = new Point2();
			
			if (hasLinear) {
				// Calculate inverse of linear part of the transform
				Matrix3 invL = linear.transposed();
				tform.setLinearMatrix(invL);
				
				if (!uniformScale) {
	
					// Calculate inverse scale.
					Point2 invS = new Point2(1f/scale.getX(), 1f/scale.getY());
					
					// Set new inverse scale factor. (Operation taken form method: setScaleVector(final Point2 s))
					assert (tform.hasLinear);	// Only call this on linear transform
					assert !invS.equals(Point2.ORIGIN); // singular

					tform.scale.set(invS);
					tform.identityFlag = false;
					tform.uniformScale = false;

					tform.updateMatrix();
					
					// Calculate inverse of translation part of the transform and scale it by scale factor.
					invL.transform(translation, invT);

					invT.set(invT.getX() * -invS.getX(), invT.getY() * -invS.getY());
				} else {
					// Example: scale 2, identity rotation and translation (4,6) give inverse scale
					// 0.5 and inverse translation (-2,-3), since x = 0.5x' - 2.
					float invS = 1f/scale.getX();
					
					// Set new inverse scale factor.
					tform.setUniformScale(invS);
					
					// Calculate inverse translation part of the transform.
					invT = invL.transform(translation).scale(-invS);
				}
			} else {
				// Calculate inverse of full transform.
				Matrix3 invMatrix = new Matrix3();
				invert2x2(linear, invMatrix);
				tform.linear.set(invMatrix);

				// Toggle boolean attributes. (Operations taken form method: setLinear(final Matrix3 l))
				tform.identityFlag = false;
				tform.hasLinear = false;
				tform.uniformScale = false;

				tform.updateMatrix();

				// Calculate inverse of translation part of the transform.
				invT = invMatrix.transform(translation).negated();
			}
		
			// Set last, after the scale and linear setters, so their rebuilds do not override the
			// inverse translation.
			tform.setTranslation(invT);
		}
		
		return tform;
	}
	
	/**
	 * Get the linear part of the transformation matrix.
	 * @return the linear part of the transformation matrix.
	 */
 	private Matrix3 getLinear() {
		return linear;
	}
 	
	/**
	 * Get the linear part of the transformation matrix.
	 * @return the linear part of the transformation matrix.
	 */
	private Matrix3 getLinearView() {
		return linear;
	}

	/**
	 * Get the &quot;scale&quot; of an decomposed transformation matrix.
	 * @return the &quot;scale&quot; of the transformation matrix.
	 */
	private Point2 getScaleVector()
	{
		return scale;
	}

	/**
	 * Get the &quot;scale&quot; of an decomposed transformation matrix.
	 * @return the &quot;scale&quot; of the transformation matrix.
	 */
	private float getScaleX()
	{
		return scale.getX();
	}

	/**
	 * Get the translation of the transformation matrix.
	 * @return the the translation of the transformation matrix.
	 */
	public final Point2 getTranslation() {
		return translation;
	}

	/**
	 * Is the transform an identity transform?
	 * @return true if transformation matrix is identity matrix, false otherwise.
	 */
	private boolean isIdentity()
	{
		return identityFlag;
	}

	/**
	 * Test to check if the transformation matrix has a specified linear
	 * component.
	 * @return a linear component.
	 */
	private boolean hasLinearPart()
	{
		return hasLinear;
	}

	/**
	 * Check if the linear part of the transform has a uniform scale.
	 * @return true if the linear part of the transform has a uniform scale,
	 * false otherwise.
	 */
	private boolean isUniformLinear()
	{
		// uniformScale only counts when linear is kept apart from scale.
		return hasLinear && uniformScale;
	}
	
	/**
	 * Create matrix representation of the transformation.
	 */
	private void updateMatrix()
	{
		// Check if transform is an identity.
		if (identityFlag)
		{
			// The stored linear, scale and translation are ignored while the identity flag is set.
			matrix.set(Matrix3.IDENTITY);
		}
		else
		{
			// Check if we have a linear transformation.
			if (hasLinear)
			{
				// Set matrix elements, scale the linear part.
				matrix.setElement(0, 0, linear.getElementAt(0, 0) * scale.getX());
				// Scale x multiplies column 0 and scale y column 1, so matrix = linear * diag(sx,
				// sy). Identity linear with scale (2,3) gives diag(2,3).
				matrix.setElement(0, 1, linear.getElementAt(0, 1) * scale.getY());
				matrix.setElement(1, 0, linear.getElementAt(1, 0) * scale.getX());
				matrix.setElement(1, 1, linear.getElementAt(1, 1) * scale.getY());
			}
			else
			{
				// Set matrix elements, do not scale linear part.
				matrix.setElement(0, 0, linear.getElementAt(0, 0));
				matrix.setElement(0, 1, linear.getElementAt(0, 1));
				matrix.setElement(1, 0, linear.getElementAt(1, 0));
				matrix.setElement(1, 1, linear.getElementAt(1, 1));
			}
			// Set translation part of the matrix.
			matrix.setElement(0, 2, translation.getX());
			// Translation sits in column 2, at flat indices 2 and 5, which updateGlArray reads.
			matrix.setElement(1, 2, translation.getY());
		}

		// Marks the cached inverse as stale; getInverseMatrix rebuilds it on demand.
		dirty = true;
		updateGlArray();
	}

	private void updateGlArray()
	{
		// Row-major 3x3 into column-major 4x4. Row 1, column 0 goes to index 1, row 0, column 1 to
		// index 4, and the translation to 12 and 13. The z row and column stay identity.
		glArray[0] = matrix.getElement(0);
		glArray[1] = matrix.getElement(3);	// Vertical
		glArray[2] = 0.0f;		// NA
		glArray[3] = 0.0f;		// NA
		glArray[4] = matrix.getElement(1); // Horizontal
		glArray[5] = matrix.getElement(4);
		glArray[6] = 0.0f;		// NA
		glArray[7] = 0.0f;		// NA
		glArray[8] = 0.0f;		// NA
		glArray[9] = 0.0f;		// NA
		glArray[10] = 1.0f;		// NA
		glArray[11] = 0.0f;		// NA
		glArray[12] = matrix.getElement(2); 	// Translation
		glArray[13] = matrix.getElement(5);	// Translation
		glArray[14] = 0.0f;		// NA
		glArray[15] = 1.0f;		// NA
	}

	/**
	 * Get matrix representation of the <tt>Transform</tt>.
	 *
	 * @return The single %matrix that we can multiply against with a vector to
	 *         transform it.
	 */
	public final Matrix3 getMatrix()
	{
		return matrix;
	}
	
	/**
	 * Copy another <tt>Transform</tt>.
	 *
	 * @param other The other %Transform to copy into this one.
	 * @return Transformation matrix as the result of the copy operation.
	 */
	public final Transform copyFrom(final Transform other) {
		// The cached inverse and the dirty flag are copied too, so a clean source yields a clean
		// copy. glArray is rebuilt from the copied matrix.
		linear.set(other.linear);
		translation.set(other.translation);
		scale.set(other.scale);
		identityFlag = other.identityFlag;
		hasLinear = other.hasLinear;
		uniformScale = other.uniformScale;
		matrix.set(other.matrix);
		inverseMatrix.set(other.inverseMatrix);
		updateGlArray();
		dirty = other.dirty;

		return this;
	}

	/**
	 * Set the translation.
	 *
	 * @param x The new translation on the x-axis.
	 * @param y The new translation on the y-axis.
     */
	public final void setTranslationXY(float x, float y) {
		// Any translation, even (0,0), clears the identity flag. Only reset or copyFrom sets it
		// again.
		translation.set(x, y);

		identityFlag = false;

		updateMatrix();
	}

	/**
	 * Sets the transform to a given translation matrix.
	 *
	 * @param t Translation vector
	 */
	public final void setTranslation(final Point2 t)
	{
		translation.set(t);

		identityFlag = false;

		updateMatrix();
	}

	/**
	 * Set linear part of the transform.
	 *
	 * @param l The linear matrix part of the transformation.
	 */
	public final void setLinearMatrix(final Matrix3 l)
	{
		linear.set(l);

		identityFlag = false;
		// Leaves uniformScale unchanged, so an existing non-uniform scale still applies.
		hasLinear = true;

		updateMatrix();
	}
	
	/**
	 * Combine a parent transform with child. World space = Local translated into ParentSpace.
	 * @param parent Parent world
	 * @param local Child local 
	 */
	public final void combineInto(final Transform parent, final Transform local)
	{
		copyFrom(parent);

		// this is both the left operand and the output, giving world = parent * local.
		multiply(local, this);
	}

	/**
	 * Multiply two transforms together, such that the returned %transform
	 * represents doing the input transform \em after this transform.
	 * \param[in] input A transform to concatenate this %transform with.
	 * \param[out] out The composite transform, the %transform on top is applied
	 * \em after the this %transform (so it must be on the right in the
	 * multiplication).
	 * \returns \p out
	 */
	public final Transform multiply(final Transform input, Transform out)
	{
		if (out == null || input == null)
		{
			// A null input or output changes nothing and returns null.
			out = null;
		}
		else if (identityFlag)
		{
			out.copyFrom(input); // Identity * input = input
		}
		else if (input.identityFlag)
		{
			out.copyFrom(this); // this * identity = this
		}
		// If we have linear parts in both input and this, we can just combine
		// them trivially.
		else if (hasLinear && input.hasLinear && uniformScale)
		{
			// Multiply linear parts according to combine formula.
			//  D = Ac, e = Ab + d
			// In this case, the new linear part S is:
			//  S = sA
			Matrix3 outLinear = out.linear;
			linear.transform(input.translation, tempPoint);
			tempPoint.scale(scale.getX());
			tempPoint.add(translation);
			linear.multiply(input.linear, outLinear);

			out.setTranslation(tempPoint);

			if (input.hasLinear && input.uniformScale)
			{
				// Two uniform linear parts, so resultant is uniform scale.
				out.setUniformScale(scale.getX() * input.scale.getX());
			}
			else
			{
				tempPoint.set(input.scale);
				tempPoint.scale(scale.getX());
				out.setScaleVector(tempPoint);
			}
		}
		else
		{
			// General case: apply the scales to the linear parts and combine
			// them as full matrices.
			tempLinearA.set(linear);
			tempLinearB.set(input.linear);
			
			if (hasLinear) {
				// Scale is folded into linear only when the two are kept apart, matching
				// updateMatrix.
				tempLinearA.scaleBy(scale);
			}
			
			if (input.hasLinear) {
				tempLinearB.scaleBy(input.scale);
			}
			
			Matrix3 outLinear = out.linear;
			tempLinearA.multiply(tempLinearB, outLinear);	// D = Ac.

			// e = Ab + d
			// e = A b + d. With A = diag(2,2), b = (1,1) and d = (3,0), e is (5,2).
			tempLinearA.transform(input.translation, tempPoint); // Ab
			tempPoint.add(translation);
			out.setTranslation(tempPoint);
			out.setLinear(outLinear);
		}

		return out;
	}

	/**
	 * Get OpenGL matrix in column major order.
	 * The matrix is stored in column major order, with the
	 * elements of each column stored contiguously.
	 * @return an OpenGL matrix in column major order
	 */
	public final float[] getGlArray()
	{
		// Live array, rewritten by every updateMatrix or copyFrom.
		return glArray;
	}


	/**
	 * Get inverse matrix. Return the inverse of the linear part of the transform, then
	 * multiplies it by the translation to get the inverse of the transform.
	 * @return the inverse matrix of the <tt>Transform</tt>.
	 */
	public final Matrix3 getInverseMatrix()
	{
		// Update if there has been changes.
		if (dirty)
		{
			// Check if transform is an identity.
			if (identityFlag)
			{
				inverseMatrix.set(Matrix3.IDENTITY);
			}
			else 
			{
				if (hasLinear) {
					// The inverse of s * R is R transposed divided by s. With s = 2, each
					// transposed element is halved.
					if (uniformScale) {
						// Linear part has a uniform scale.
						
						// e linear * inverse scale factor.
						float s = 1f/scale.getX();
						// Set linear part of the inverse matrix by transposing the matrix of the transform and scale it by scale factor.
						inverseMatrix.setElement(0, 0, linear.getElementAt(0, 0) * s);
						inverseMatrix.setElement(0, 1, linear.getElementAt(1, 0) * s);
						inverseMatrix.setElement(1, 0, linear.getElementAt(0, 1) * s);
						inverseMatrix.setElement(1, 1, linear.getElementAt(1, 1) * s);
					} else {
						// Calculate inverse scale x and y factors
						final float invSX = 1f/scale.getX();
						// The inverse of R * diag(sx, sy) is diag(1/sx, 1/sy) * R transposed. Row
						// 0 is scaled by 1/sx and row 1 by 1/sy.
						final float invSY = 1f/scale.getY();

						// Set inverse of the linear part.
						inverseMatrix.setElement(0, 0, linear.getElementAt(0, 0) * invSX);
						inverseMatrix.setElement(0, 1, linear.getElementAt(1, 0) * invSX);
						inverseMatrix.setElement(1, 0, linear.getElementAt(0, 1) * invSY);
						inverseMatrix.setElement(1, 1, linear.getElementAt(1, 1) * invSY);
					}
				} else {
					invert2x2(matrix, inverseMatrix);
				}

				// Set translation part of the inverse matrix.
				inverseMatrix.setElement(0, 2, -(inverseMatrix.getElementAt(0, 0) * translation.getX() + inverseMatrix.getElementAt(0, 1) * translation.getY()));
				inverseMatrix.setElement(1, 2, -(inverseMatrix.getElementAt(1, 0) * translation.getX() + inverseMatrix.getElementAt(1, 1) * translation.getY()));
			}

			// Later calls reuse the cached inverse until the next updateMatrix marks it stale.
			dirty = false;
		}

		return inverseMatrix;
	}
}
