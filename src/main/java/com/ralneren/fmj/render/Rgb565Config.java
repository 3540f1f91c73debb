package com.ralneren.fmj.render;

/**
 * An EGL config chooser for RGB565 with an optional 16-bit depth buffer.
 */
final class Rgb565Config extends BitSizeConfigChooser {
    private GLView view;

    /**
     * Init with color 565 and, if requested, depth 16.
     * @param view the owning view
     * @param withDepth true if a depth buffer is required
     */
    public Rgb565Config(final GLView view, final boolean withDepth) {
        //Depth flag is set here
        super(view, 5, 6, 5, 0, withDepth ? 16 : 0, 0);
    }
}
