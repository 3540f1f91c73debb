/*
 * Static and dynamic buffer usage hints, each holding the matching GL enum value.
 */
package com.ralneren.fmj.render;

import javax.microedition.khronos.opengles.GL11;

public enum BufferUsage {
	BU_STATIC(GL11.GL_STATIC_DRAW), BU_DYNAMIC(
			GL11.GL_DYNAMIC_DRAW);

	final int glValue;

	private BufferUsage(int glValue) {
		this.glValue = glValue;
	}
}
