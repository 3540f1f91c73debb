package com.ralneren.fmj.render;

/**
 * Replays setEGLConfigChooser, which then applies directly to the renderer once it exists.
 */
final class InputListenerTask implements Runnable {
    private GlWallpaperEngine owner;
    private EGLConfigChooser configChooser;

    InputListenerTask(GlWallpaperEngine owner, EGLConfigChooser configChooser) {
        this.owner = owner;
        this.configChooser = configChooser;
    }

    @Override
    public final void run() {
        owner.setEGLConfigChooser(configChooser);
    }
}
