package com.ralneren.fmj.render;

/**
 * GPU state
 */
public class RenderState {
    /**
     * The mesh node
     */
    public GeometryNode target;
    /**
     * The object transform
     */
    public float[] modelMatrix = new float[16];
    /**
     * The view transform
     */
    public float[] viewMatrix = new float[16];
}
