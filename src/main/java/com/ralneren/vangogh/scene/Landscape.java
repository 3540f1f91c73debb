/*
 * Keeps one Camera per scene layer and moves them all together. resize computes a single view
 * rectangle from the screen size and gives it to every camera. setScroll pans each camera by its
 * own multiple of the scroll offset, so the layers shift at different rates. setLayers must supply
 * the cameras before either of the other methods runs, since both call every camera field.
 */
package com.ralneren.vangogh.scene;

import com.ralneren.fmj.core.Camera;

public final class Landscape {
    /**
     * Lowest left edge resize allows the view.
     */
    private static final float minMargin = 0.15f;
    private static final float maxOffset = 1f;
    /**
     * Highest right edge allowed; 1.425 minus minMargin equals the 1.275 cap on width.
     */
    private static final float maxSpan = 1.425f;
    private static final float zero = 0f;
    /**
     * baseX and baseY are the point resize centres the view on before clamping.
     */
    private static final float baseX = 0.7f;
    private static final float baseY = 0.3f;
    /**
     * Cameras stay null until setLayers runs.
     */
    private Camera backgroundLayer;
    private Camera cloudsLayer;
    private Camera cypressLayer;
    private Camera groundCloseLayer;
    private Camera groundFarLayer;
    private Camera hillsCloseLayer;
    private Camera hillsFarLayer;
    private Camera moonLayer;
    private Camera gradientLayer;
    private Camera foregroundLayer;
    /**
     * Last size given to resize; aspect is width divided by height.
     */
    private int viewWidth;
    private int viewHeight;
    private float aspect;

    /**
     * Zero at scroll 0.5, so every layer is unshifted in the middle. For example, factor -0.1
     * gives -0.05 at scroll 1.0 and 0.05 at scroll 0.0.
     */
    private static float parallaxOffset(final float factor, final float scroll) {
        return (scroll - 0.5f) * factor;
    }

    /**
     * Sign sets direction: cypress, moon, gradient and foreground pan opposite to the others, and
     * a larger factor moves further.
     */
    public final void setScroll(final float scroll) {
        backgroundLayer.pan(parallaxOffset(-0.1f, scroll));
        cloudsLayer.pan(parallaxOffset(-0.09f, scroll));
        cypressLayer.pan(parallaxOffset(0.2f, scroll));
        groundCloseLayer.pan(parallaxOffset(-0.07f, scroll));
        groundFarLayer.pan(parallaxOffset(-0.05f, scroll));
        hillsCloseLayer.pan(parallaxOffset(-0.05f, scroll));
        hillsFarLayer.pan(parallaxOffset(-0.02f, scroll));
        moonLayer.pan(parallaxOffset(0.03f, scroll));
        gradientLayer.pan(parallaxOffset(0.03f, scroll));
        foregroundLayer.pan(parallaxOffset(0.20f, scroll));
    }

    /**
     * Fits a view of the screen's aspect ratio into the scene, centred on (baseX, baseY)
     * and shifted back inside the scene bounds where it would overhang them.
     */
    public final void resize(final int width, final int height) {
        float w;
        float h;
        float r;
        float b;
        float l;
        float t;
        viewWidth = width;
        viewHeight = height;
        // A height of 0 makes aspect infinite, so the else branch runs and h becomes 0.
        aspect = (float) viewWidth / (float) viewHeight;
        // 1.275 is the widest span that fits between the left margin and the right bound
        if (1.275f > aspect) {
            // Narrow screens keep full height. For 1080x1920, w is 0.5625, l 0.41875 and r
            // 0.98125, with no clamp needed.
            w = aspect * 1f;
            h = 1f;
        } else {
            // Wide screens cap width and shrink height. For 1920x1080, aspect is 1.778 and h is
            // 0.7172.
            w = 1.275f;
            h = 1.275f / aspect;
        }
        final float hw = w * 0.5f;
        final float hh = h * 0.5f;
        l = baseX - hw;
        r = baseX + hw;
        // Clamping shifts the rectangle without resizing it. At w 1.275, l becomes 0.15 and r
        // 1.425, touching both bounds.
        if (l < minMargin) {
            l = minMargin;
            r = l + w;
        } else if (r > maxSpan) {
            r = maxSpan;
            l = r - w;
        }
        t = baseY + hh;
        b = baseY - hh;
        // Same shift between 0 and 1. For 1920x1080, b starts at -0.0586, so b becomes 0 and t
        // 0.7172.
        if (b < zero) {
            b = zero;
            t = b + h;
        } else if (t > 1f) {
            t = 1f;
            b = t - h;
        }
        // setBounds takes left, top, right, bottom, and all ten cameras get the same rectangle.
        backgroundLayer.setBounds(l, t, r, b);
        cloudsLayer.setBounds(l, t, r, b);
        cypressLayer.setBounds(l, t, r, b);
        groundCloseLayer.setBounds(l, t, r, b);
        groundFarLayer.setBounds(l, t, r, b);
        hillsCloseLayer.setBounds(l, t, r, b);
        hillsFarLayer.setBounds(l, t, r, b);
        moonLayer.setBounds(l, t, r, b);
        gradientLayer.setBounds(l, t, r, b);
        foregroundLayer.setBounds(l, t, r, b);
    }

    /**
     * Stores the references only; a null here makes a later resize or setScroll throw
     * NullPointerException.
     */
    public final void setLayers(final Camera backgroundLayer, final Camera cloudsLayer,
                                final Camera cypressLayer, final Camera groundCloseLayer,
                                final Camera groundFarLayer, final Camera hillsCloseLayer,
                                final Camera hillsFarLayer, final Camera moonLayer,
                                final Camera gradientLayer, final Camera foregroundLayer) {
        this.backgroundLayer = backgroundLayer;
        this.cloudsLayer = cloudsLayer;
        this.cypressLayer = cypressLayer;
        this.groundCloseLayer = groundCloseLayer;
        this.groundFarLayer = groundFarLayer;
        this.hillsCloseLayer = hillsCloseLayer;
        this.hillsFarLayer = hillsFarLayer;
        this.moonLayer = moonLayer;
        this.gradientLayer = gradientLayer;
        this.foregroundLayer = foregroundLayer;
    }
}
