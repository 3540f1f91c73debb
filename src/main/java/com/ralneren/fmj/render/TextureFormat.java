package com.ralneren.fmj.render;

/**
 * Supported texture formats
 *
 */
public enum TextureFormat {
    /**
     * Red Green Blue, 8 bits per channel
     */
    TF_R8G8B8,
    /**
     * Alpha Red Green Blue, 8 bits per channel
     */
    TF_A8R8G8B8;

    private int channelCount;
    private int bitsPerPixel;

    private static TextureFormat[] copyValues() {
        return values().clone();
    }

    private static TextureFormat fromName(String name) {
        // Throws IllegalArgumentException unless the name exactly matches a constant, and
        // NullPointerException for null.
        return Enum.valueOf(TextureFormat.class, name);
    }
}
