/*
 * Wraps one GlTexture as a render state. Applying it binds that texture on the given GL11 context,
 * and restoring it unbinds the current texture through GlTexture's static unbind.
 */
package com.ralneren.fmj.gl;

import com.ralneren.fmj.render.GlTexture;
import com.ralneren.fmj.render.RenderState2;
import com.ralneren.fmj.render.StateKey;

import javax.microedition.khronos.opengles.GL11;

public final class GlLayerWrapper extends RenderState2 {

	private GlTexture layer;

	public GlLayerWrapper(GlTexture layer) {
		this.layer = layer;
	}

	/**
	 * Builds a copy that shares the same texture reference and takes the source wrapper's source
	 * and destination blend factors.
	 */
	private GlLayerWrapper(GlLayerWrapper wrapper) {
		this.layer = wrapper.layer;
		final StateKey blendState = wrapper.getBlendState();
		this.setBlendFactors(blendState.src, blendState.dest);
	}

	@Override
	public final void apply(GL11 gl11) {
		layer.bind(gl11);
	}

	@Override
	public final void restore(GL11 gl11) {
		GlTexture.unbind(gl11);
	}

}
