package com.ralneren.fmj.render;

import javax.microedition.khronos.opengles.GL11;

/**
 * Per-node GL state, applied before a draw and undone after it. Blending starts as source alpha
 * over one minus source alpha.
 */
public abstract class RenderState2 {
	private StateKey blendState = new StateKey(
			SrcFactor.SF_SRC_ALPHA, DestFactor.DF_ONE_MINUS_SRC_ALPHA);

	public abstract void apply(GL11 gl);
	
	public final StateKey getBlendState() {
		return blendState;
	}
	
	/**
	 * Changes the existing StateKey in place, so the object already returned by getBlendState
	 * sees the new factors.
	 */
	public final void setBlendFactors(SrcFactor src, DestFactor dest) {
		blendState.src = src;
		blendState.dest = dest;
	}
	
	public abstract void restore(GL11 gl);
}
