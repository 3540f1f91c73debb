/*
 * Describes a vertex attribute format as a component count, a total byte size and the GL element
 * type, which VertexLayout uses for offsets, stride and array pointer calls.
 */
package com.ralneren.fmj.render;

import javax.microedition.khronos.opengles.GL11;

public enum AttributeType {
	AT_NONE(0, 0, 0),
	AT_FLOAT1(1, 1 * 4, GL11.GL_FLOAT),
	AT_FLOAT2(2, 2 * 4, GL11.GL_FLOAT),
	AT_FLOAT3(3, 3 * 4, GL11.GL_FLOAT),
	AT_FLOAT4(4, 4 * 4, GL11.GL_FLOAT),
	AT_UBYTE1(1, 1 * 1, GL11.GL_UNSIGNED_BYTE),
	AT_UBYTE4(4, 4 * 1, GL11.GL_UNSIGNED_BYTE),
	AT_SHORT1(1, 1 * 2,  GL11.GL_UNSIGNED_SHORT),
	AT_SHORT2(2, 2 * 2,  GL11.GL_UNSIGNED_SHORT),
	AT_SHORT4(4, 4 * 2,  GL11.GL_UNSIGNED_SHORT);

	public final int components;
	/**
	 * Bytes one attribute of this type takes per vertex, e.g. AT_FLOAT3 is 3 * 4 = 12, AT_UBYTE4
	 * is 4 * 1 = 4.
	 */
	public final int sizeBytes;
	public final int glType;

	private AttributeType(int components, int sizeBytes, int glType) {
		this.components = components;
		this.sizeBytes = sizeBytes;
		this.glType = glType;
	}
}
