/*
 * Primitive kinds a GeometryNode can draw, each holding the GL mode passed to glDrawElements.
 */
package com.ralneren.fmj.render;

import javax.microedition.khronos.opengles.GL10;

public enum PrimitiveType {
	PT_TRIANGLES(GL10.GL_TRIANGLES),
	PT_TRIANGLE_FAN(GL10.GL_TRIANGLE_FAN),
	PT_TRIANGLE_STRIP(GL10.GL_TRIANGLE_STRIP);

	final int glMode;
	
	private PrimitiveType(int glMode) {
		this.glMode = glMode;
	}
}
