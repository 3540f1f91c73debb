/*
 * Base for GL objects: a one-element handle array filled by glGen calls, where 0 means no GL
 * object yet, and a source bitmap that releaseSource recycles.
 */
package com.ralneren.fmj.render;

public abstract class GlResource {


    protected BitmapResource source;
    protected int[] handle = new int[1];
    private int width;
    private int height;
    private int depth;
    private TextureFormat format;
    private int mipLevels;
    private BufferUsage pixelBuffer;

    public final void invalidate() {
        handle[0] = 0;
    }

    public final void releaseSource() {
        if (source != null) {
            source.recycle();
        }
    }
}
