/*
 * Source blend factors, each holding the GL enum SceneRenderer passes as the first argument of
 * glBlendFunc. SF_SRC_ALPHA_SATURATE is included because GL accepts that factor only on the source
 * side.
 */
package com.ralneren.fmj.render;

import javax.microedition.khronos.opengles.GL10;

public enum SrcFactor {
	SF_ZERO(GL10.GL_ZERO), 
	SF_ONE(GL10.GL_ONE), 
	SF_DST_COLOR(GL10.GL_DST_COLOR), 
	SF_ONE_MINUS_DST_COLOR(GL10.GL_ONE_MINUS_DST_COLOR), 
	SF_SRC_ALPHA(GL10.GL_SRC_ALPHA), 
	SF_ONE_MINUS_SRC_ALPHA(GL10.GL_ONE_MINUS_SRC_ALPHA), 
	SF_DST_ALPHA(GL10.GL_DST_ALPHA),
	SF_ONE_MINUS_DST_ALPHA(GL10.GL_ONE_MINUS_DST_ALPHA), 
	SF_SRC_ALPHA_SATURATE(GL10.GL_SRC_ALPHA_SATURATE);

	public final int glValue;

	private SrcFactor(int glValue) {
		this.glValue = glValue;
	}

}
