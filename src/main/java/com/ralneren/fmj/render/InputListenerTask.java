package com.ralneren.fmj.render;

/**
 * Replays setInputListener, which then applies directly to the renderer once it exists.
 */
final class InputListenerTask implements Runnable {
    private GlWallpaperEngine owner;
    private EGLConfigChooser listener;

    InputListenerTask(GlWallpaperEngine owner, EGLConfigChooser listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void run() {
        owner.setInputListener(listener);
    }
}
