/*
 * Supplies a render state whose apply and restore leave the GL11 state untouched.
 */
package com.ralneren.fmj.gl;

import com.ralneren.fmj.render.RenderState2;

import javax.microedition.khronos.opengles.GL11;

public final class EmptyGlLayer extends RenderState2 {

	@Override
	public final void apply(GL11 gl11) {

	}

	@Override
	public final void restore(GL11 gl11) {

	}

}
