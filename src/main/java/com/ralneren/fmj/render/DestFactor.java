/*
 * Destination blend factors, each holding the GL enum that SceneRenderer passes as the second
 * argument of glBlendFunc when a node's blend state differs from the current one.
 */
package com.ralneren.fmj.render;

import javax.microedition.khronos.opengles.GL10;

public enum DestFactor {
	DF_ZERO(GL10.GL_ZERO), 
	DF_ONE(GL10.GL_ONE), 
	DF_SRC_COLOR(GL10.GL_SRC_COLOR), 
	DF_ONE_MINUS_SRC_COLOR(GL10.GL_ONE_MINUS_SRC_COLOR), 
	DF_SRC_ALPHA(GL10.GL_SRC_ALPHA), 
	DF_ONE_MINUS_SRC_ALPHA(GL10.GL_ONE_MINUS_SRC_ALPHA), 
	DF_DST_ALPHA(GL10.GL_DST_ALPHA), 
	DF_ONE_MINUS_DST_ALPHA(GL10.GL_ONE_MINUS_DST_ALPHA);

	public final int glValue;

	private DestFactor(int glValue) {
		this.glValue = glValue;
	}
}
