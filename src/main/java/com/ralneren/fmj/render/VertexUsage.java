/*
 * Roles a vertex slot can play; AU_NONE slots still take up their type's bytes in the layout.
 */
package com.ralneren.fmj.render;

public enum VertexUsage {
	AU_NONE, AU_POSITION, AU_NORMAL, AU_TEXCOORD, AU_COLOR
}
