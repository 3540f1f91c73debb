/*
 * Queued form of postToRenderer; replaying it re-posts the task, which then goes to the view's
 * queueEvent.
 */
package com.ralneren.fmj.render;

final class RunnableTask implements Runnable {
    private GlWallpaperEngine owner;
    private Runnable task;

    RunnableTask(GlWallpaperEngine owner, Runnable task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        owner.postToRenderer(task);
    }
}
