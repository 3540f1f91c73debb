/*
 * Describes interleaved vertex data as eight attribute slots, each with a usage and a format.
 * setAttribute fills slots, and computeLayout must then run to turn them into byte offsets, a
 * stride and one flag per usage. enableArrays and disableArrays use those results to set and clear
 * the fixed-function client array pointers. Offsets are byte offsets into whichever vertex buffer
 * is bound at draw time.
 */
package com.ralneren.fmj.render;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL11;

public final class VertexLayout {
	private static final int MAX_ATTRIBUTES = 8;
	private int stride;
	private int positionOffset;
	private int texCoordOffset;
	private int colorOffset;
	private int normalOffset;
	private boolean hasPosition = false;
	private AttributeType positionType = AttributeType.AT_NONE;
	private boolean hasNormal = false;
	private AttributeType normalType = AttributeType.AT_NONE;
	private boolean hasTexCoord = false;
	private AttributeType texCoordType = AttributeType.AT_NONE;
	private boolean hasColor = false;
	private AttributeType colorType = AttributeType.AT_NONE;
	private int spareOffsetA;
	private int spareOffsetB;
	private int spareOffsetC;
	private int spareOffsetD;
	@SuppressWarnings("rawtypes")
	private ArrayList attributes = new ArrayList(8);

	/**
	 * All 8 slots exist from the start, so setAttribute accepts indices 0 to 7; any other index
	 * throws IndexOutOfBoundsException.
	 */
	public VertexLayout() {
		for (int i = 0; i < 8; i++) {
			attributes.add(new VertexAttribute());
		}
	}

	public final int getStride() {
		return stride;
	}

	/**
	 * Changes only the slot; offsets, stride and flags stay as they were until computeLayout runs
	 * again.
	 */
	public final void setAttribute(int index, VertexUsage usage,
			AttributeType type) {
		final VertexAttribute attr = ((VertexAttribute) attributes.get(index));
		attr.usage = usage;
		attr.type = type;
	}

	/**
	 * Relies on computeLayout having run. Texture coordinates always go to unit 0, and
	 * glNormalPointer takes no component count because GL normals always have three components.
	 */
	public final void enableArrays(GL11 gl) {
		if (hasPosition) {
			gl.glEnableClientState(GL11.GL_VERTEX_ARRAY);
			gl.glVertexPointer(positionType.components, positionType.glType,
					stride, positionOffset);
		}
		if (hasTexCoord) {
			gl.glClientActiveTexture(GL11.GL_TEXTURE0);
			gl.glEnableClientState(GL11.GL_TEXTURE_COORD_ARRAY);
			gl.glTexCoordPointer(texCoordType.components, texCoordType.glType,
					stride, texCoordOffset);
		}
		if (hasColor) {
			gl.glEnableClientState(GL11.GL_COLOR_ARRAY);
			gl.glColorPointer(colorType.components, colorType.glType, stride,
					colorOffset);
		}
		if (hasNormal) {
			gl.glEnableClientState(GL11.GL_NORMAL_ARRAY);
			gl.glNormalPointer(normalType.glType, stride, normalOffset);
		}
	}

	/**
	 * Lays slots out in index order, each starting where the previous one ended, so an AU_NONE
	 * slot with a real type takes up space without being enabled. Example: slot 0 position
	 * AT_FLOAT3, slot 1 texcoord AT_FLOAT2 and slot 2 color AT_UBYTE4 give offsets 0, 12 and 20
	 * and a stride of 24.
	 */
	public final void computeLayout() {
		hasPosition = false;
		hasNormal = false;
		hasColor = false;
		hasTexCoord = false;

		int offset = 0;
		for (int i = 0; i < 8; i++) {
			final VertexAttribute attr = (VertexAttribute) attributes.get(i);
			// When two slots share a usage, the later slot wins for flag, type and offset.
			switch (attr.usage) {
			case AU_POSITION:
				hasPosition = (attr.type != AttributeType.AT_NONE);
				positionType = attr.type;
				positionOffset = offset;
				break;
			case AU_COLOR:
				hasColor = (attr.type != AttributeType.AT_NONE);
				colorType = attr.type;
				colorOffset = offset;
				break;
			case AU_NORMAL:
				hasNormal = (attr.type != AttributeType.AT_NONE);
				normalType = attr.type;
				normalOffset = offset;
				break;
			case AU_TEXCOORD:
				hasTexCoord = (attr.type != AttributeType.AT_NONE);
				texCoordType = attr.type;
				texCoordOffset = offset;
				break;
			}
			offset += attr.type.sizeBytes;
		}
		// Stride covers all 8 slots, e.g. 12 for a layout holding only one AT_FLOAT3 slot.
		stride = offset;
	}

	/**
	 * Uses the same flags as enableArrays, so the layout must not be recomputed between the two
	 * calls, or a different set of arrays would be disabled.
	 */
	public final void disableArrays(GL11 gl) {
		if (hasPosition) {
			gl.glDisableClientState(GL11.GL_VERTEX_ARRAY);
		}
		if (hasTexCoord) {
			// The client texture unit is selected again so the disable applies to unit 0, the same
			// unit enableArrays used.
			gl.glClientActiveTexture(GL11.GL_TEXTURE0);
			gl.glDisableClientState(GL11.GL_TEXTURE_COORD_ARRAY);
		}
		if (hasColor) {
			gl.glDisableClientState(GL11.GL_COLOR_ARRAY);
		}
		if (hasNormal) {
			gl.glDisableClientState(GL11.GL_NORMAL_ARRAY);
		}
	}

	public final int getPositionOffset() {
		return positionOffset;
	}

	public final int getTexCoordOffset() {
		return texCoordOffset;
	}

	public final int getColorOffset() {
		return colorOffset;
	}
}
