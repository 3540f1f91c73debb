/*
 * Camera for a 2D scene that keeps a world-to-camera view matrix and an orthographic projection,
 * and recomputes their product whenever either changes. Every setter ends in updateView or
 * updateProjection, both of which call updateMatrices, so combined and combinedArray are always
 * current after any public call. The constructor uses a 1.5 width-to-height ratio and a height of
 * 10, giving bounds of -7.5..7.5 by -5..5 centred on the origin.
 */
package com.ralneren.fmj.core;

import com.ralneren.fmj.math.Matrix3;
import com.ralneren.fmj.math.Point2;
import com.ralneren.fmj.math.Vector2;

public final class Camera
{
    private float zoom;
    private float viewLeft;
    private float viewTop;
    private float viewRight;
    private float viewBottom;
    private float viewWidth;
    private float viewHeight;
    private Point2 position = new Point2();
    private Vector2 yAxis = new Vector2();
    private Vector2 xAxis = new Vector2();
    private Matrix3 viewMatrix = new Matrix3();
    private Matrix3 projectionMatrix = new Matrix3();
    public Matrix3 combined = new Matrix3();
    private Matrix3 origin = new Matrix3(true);
    private float[] combinedArray = new float[16];

    /**
     * The axes must be set before pan(0), because updateView dots the position with them.
     */
    public Camera()
    {
        xAxis.set(1, 0);
        yAxis.set(0, 1);
        zoom = 1.5f;
        setHeight(10);
        pan(0);
    }

    /**
     * Move the camera by the given offsets.
     * */
    private void translate(float dX, float dY){
        position.set(position.getX() + dX, position.getY() + dY);
        updateView();
    }

    private Matrix3 getViewMatrix(){
        return viewMatrix;
    }

    private void setHeight(float h){
        // Width is derived from height, e.g. zoom 1.5 and h = 10 give a width of 15.
        viewWidth= (zoom * h);
        viewHeight = h;

        viewLeft = -viewWidth/2;
        viewTop = viewHeight/2;

        viewRight = viewWidth/2;
        viewBottom = -viewHeight/2;

        updateProjection();
    }

    private void setSize(float w, float h){
        viewWidth = w;
        viewHeight = h;

        viewLeft = -viewWidth/2;
        viewTop = viewHeight/2;
        viewRight = viewWidth/2;
        viewBottom= -viewHeight/2;

        updateProjection();
    }

    private void setPosition(Point2 t)
    {
        position.set(t);

        updateView();
    }

    private void setZoom(float zoom){
        this.zoom = zoom;
        // Keeps the current height and recomputes only the width, e.g. height 10 and zoom 2 give a
        // width of 20.
        setHeight(viewTop-viewBottom);
    }


    private Matrix3 getProjectionMatrix()
    {
        return projectionMatrix;
    }

    private Matrix3 getCombinedMatrix()
    {
        return combined;
    }

    private Point2 getPosition(){
        return position;
    }

    private Vector2 getYAxis(){
        return yAxis;
    }

   private Vector2 getXAxis(){
        return xAxis;
    }

    private void updateView()
    {
        // The rows are the camera axes, and the translation is the position projected onto each
        // axis and negated; with default axes and position (3, 0), world x = 3 maps to camera x =
        // 0.
        viewMatrix.set(xAxis.getX(), xAxis.getY(), -position.dot(xAxis),
                yAxis.getX(), yAxis.getY(), -position.dot(yAxis),
                0, 0, 1);
        updateMatrices();
    }

    private void updateProjection()
    {
        float width = viewRight - viewLeft;
        float height = viewTop - viewBottom;

        // Maps [left, right] and [bottom, top] onto [-1, 1]; with left 0 and right 10, x = 0 goes
        // to 2*0/10 - 1 = -1 and x = 10 goes to 1.
        projectionMatrix.set(2 / width, 0, -(viewRight + viewLeft) / width,
                0, 2 / height, -(viewTop + viewBottom) / height,
                0, 0, 1);
        updateMatrices();
    }

    private void updateMatrices()
    {
        // Order matters: origin is applied to a point first, then view, then projection.
        combined.set(projectionMatrix);
        combined.multiplyBy(viewMatrix);
        combined.multiplyBy(origin);

        // set open GL matrix
        combinedArray[0] = combined.getElement(0);
        combinedArray[1] = combined.getElement(3);		// Vertical
        combinedArray[2] = combined.getElement(6);		// NA
        combinedArray[3] = 0.0f;						// NA
        combinedArray[4] = combined.getElement(1);		// Horizontal
        combinedArray[5] = combined.getElement(4);
        combinedArray[6] = combined.getElement(7);		// NA
        combinedArray[7] = 0.0f;						// NA
        combinedArray[8] = 0.0f;						// NA
        combinedArray[9] = 0.0f;						// NA
        combinedArray[10] = 1.0f;						// NA
        combinedArray[11] = 0.0f;						// NA
        combinedArray[12] = combined.getElement(2);		// Translation
        combinedArray[13] = combined.getElement(5);		// Translation
        combinedArray[14] = 0.0f;						// NA
        combinedArray[15] = 1.0f;						// NA
    }

    private void refresh()
    {
        updateView();
    }

    private float getWidth(){
        return viewWidth;
    }

    private float getHeight(){
        return viewHeight;
    }

    public final void pan(float xOffset)
    {
        // Absolute, not relative: the y position is reset to 0 on every call.
        position.set(xOffset, 0);

        updateView();
    }

    /**
     * Unlike setHeight, bounds may be off-centre, which gives the projection a nonzero offset.
     */
    public final void setBounds(float left, float top, float right, float bottom){
        viewWidth = (right - left);
        viewHeight = (top - bottom);

        this.viewLeft = left;
        this.viewTop = top;
        this.viewRight = right;
        this.viewBottom = bottom;

        updateProjection();
    }

    public final void setOrigin(Point2 o)
    {
        // Writes only the translation column of origin, so an earlier origin is replaced rather
        // than accumulated.
        origin.setElement(0, 2, o.getX());
        origin.setElement(1, 2, o.getY());
        updateMatrices();
    }

    public final float[] getMatrixArray()
    {
        // The same array instance is returned each time, so holders see later camera changes.
        return combinedArray;	// Don't waste cycles recalculating
    }
}
