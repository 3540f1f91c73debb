/*
 * One VertexLayout slot; usage and type start at none, which adds 0 bytes to the stride.
 */
package com.ralneren.fmj.render;

public final class VertexAttribute {
	private int spareInt1;
	private int spareInt2;
	private VertexLayout owner;
	VertexUsage usage = VertexUsage.AU_NONE; 
	AttributeType type = AttributeType.AT_NONE;
}
