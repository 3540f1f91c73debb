/*
 * Wraps a GLView inside a wallpaper engine. Until onSurfaceCreated builds the view, each setter
 * and each surface-change or visibility callback is stored as a small Runnable in pending.
 * onSurfaceCreated then creates a SurfaceRenderer, replays those Runnables in the order they were
 * queued and clears the list. Each replayed setter calls back into the engine, and since glView is
 * now set it goes straight to the view. onDestroy releases the scene renderer's resources.
 */
package com.ralneren.fmj.render;

import com.ralneren.fmj.FrameListener;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A wallpaper engine that runs an OpenGL renderer.
 *
 */
public class GlWallpaperEngine extends WallpaperService.Engine {

    /**
     * Guards glView and pending; Java monitors are reentrant, so replayed tasks can re-enter the
     * setters while onSurfaceCreated already holds it.
     */
    private final Object lock = new Object();
    /**
     * Passed to SurfaceRenderer as its Context.
     */
    private GlWallpaperService service;
    /**
     * Cached so getDebugFlags can answer before a renderer exists; it is not updated afterwards.
     */
    private int debugFlags; /*Queued/actual debug flags assigned on renderer initialization*/
    /**
     * Cached so getRenderMode can answer before a renderer exists; it is not updated afterwards.
     */
    private int renderMode;    /*Queued/actual render mode assigned on initialization*/
    /**
     * Runnables in call order; only filled while glView is null and emptied after replay.
     */
    private List pending; /*Task queue*/

    /**
     * Created by the constructor and installed as the renderer; onDestroy releases its resources.
     */
    protected SceneRenderer sceneRenderer;

    /**
     * Null until the first onSurfaceCreated; every setter branches on it.
     */
    GLView glView = null; /*The encapsulated GLView instance*/

    public GlWallpaperEngine(GlWallpaperService service) {
        service.super();
        // Created before the setRenderer call below, which adds to it.
        this.pending = new ArrayList();
        this.sceneRenderer = new SceneRenderer();

        this.service = service;

        // No renderer exists yet, so both calls are queued, renderer before render mode, and
        // replayed in that order.
        setRenderer(sceneRenderer);
        setRenderMode(1);
    }

    /*Synchronized*/
    private int getDebugFlags() {
        // Reads the view's live value once it exists, else the value cached by setDebugFlags, or 0
        // if it was never set.
        int result = 0;
        synchronized (lock) {
            if (this.glView != null) {
                result = this.glView.getDebugFlags();
            } else {
                result = this.debugFlags;
            }
        }
        return result;
    }

    /*Synchronized*/
    private int getRenderMode() {
        // Same pattern: before the view exists this returns the last queued mode, which the
        // constructor sets to 1.
        int result = 0;
        synchronized (lock) {
            if (this.glView != null) {
                result = this.glView.getRenderMode();
            } else {
                result = this.renderMode; /*Render mode*/
            }
        }

        return result;
    }

    private void requestRender() {
        // Before the view exists a render request is dropped, not queued.
        if (this.glView != null) {
            this.glView.requestRender();
        }
    }

    public final void setDebugFlags(int debugFlags) {
        synchronized (lock) {
            if (this.glView != null) {
                this.glView.setDebugFlags(debugFlags);
            } else {
                // The cache only feeds getDebugFlags; the queued FpsTask is what reaches the view.
                this.debugFlags = debugFlags;
                pending.add(new FpsTask(this, debugFlags));
            }
        }
    }

    /**
     * The three setEGLConfigChooser overloads each queue their own task type; replay keeps call
     * order, so whichever was called last reaches the view last.
     */
    public final void setEGLConfigChooser(final int redSize, final int greenSize, final int blueSize,
                                  final int alphaSize, final int depthSize, final int stencilSize) {
        synchronized (lock) {
            if (this.glView != null) {
                this.glView.setEGLConfigChooser(redSize, greenSize, blueSize, alphaSize, depthSize, stencilSize);
            } else {
                pending.add(new ViewportTask(this, redSize, greenSize, blueSize, alphaSize, depthSize, stencilSize));
            }
        }

    }

    public final void setFrameListener(final FrameListener frameListener) {
        synchronized (lock) {
            if (this.glView != null) {
                this.glView.setFrameListener(frameListener);
            } else {
                /*Queue up the configuration for initialization*/
                pending.add(new QueuedConfig(this, frameListener));
            }
        }
    }

    /*Synchronized*/
    public final void setRenderer(RenderCallback renderer) {
        synchronized (lock) {
            if (this.glView != null) {

                this.glView.setRenderer(renderer);

                // A renderer set while the wallpaper is hidden leaves the view paused, matching
                // what onVisibilityChanged would do.
                if (!isVisible()) {
                    this.glView.onPause();

                }
            } else {
                // Queued tasks call back into setRenderer, which then takes the direct path.
                pending.add(new DrawerTask(this, renderer));
            }
        }

    }

    /*Synchronized*/
    public final void setEGLConfigChooser(final EGLConfigChooser configChooser) {
        synchronized (lock) {
            if (this.glView != null) {
                this.glView.setEGLConfigChooser(configChooser);
            } else {
                pending.add(new InputListenerTask(this, configChooser));
            }
        }

    }

    /*Synchronized*/
    public final void setEGLContextFactory(final EGLContextFactory factory) {
        synchronized (lock) {
            if (this.glView != null) {
                this.glView.setEGLContextFactory(factory);
            } else {
                this.pending.add(new InputTask(this, factory));
            }
        }

    }

    public final void setEGLWindowSurfaceFactory(final EGLWindowSurfaceFactory factory) {
        synchronized (lock) {
            if (this.glView != null) {
                this.glView.setEGLWindowSurfaceFactory(factory);
            } else {
                pending.add(new ScrollTask(this, factory));
            }
        }

    }

    /**
     * Tasks posted early run only after onSurfaceCreated replays them into queueEvent, never
     * earlier.
     */
    public final void postToRenderer(final Runnable task) {
        synchronized (lock) {
            if (this.glView != null) {
                this.glView.queueEvent(task);
            } else {
                pending.add(new RunnableTask(this, task));
            }
        }

    }

    public final void setEGLConfigChooser(final boolean needDepth) {
        synchronized (lock) {
            if (this.glView != null) {
                this.glView.setEGLConfigChooser(needDepth);
            } else {
                pending.add(new PreserveContextTask(this, needDepth));
            }
        }

    }

    /*Synchronized*/
    public final void setEGLClientVersion(final int version) {
        synchronized (lock) {
            if (this.glView != null) {
                this.glView.setEGLClientVersion(version);
            } else {
                pending.add(new TimeoutTask(this, version));
            }
        }


    }

    public final void setRenderMode(final int renderMode) {
        synchronized (lock) {
            if (this.glView != null) {
                this.glView.setRenderMode(renderMode);
            } else {
                this.renderMode = renderMode;
                pending.add(new IntervalTask(this, renderMode));
            }
        }

    }

    @Override
    public void onDestroy() {
        // The base engine teardown runs first; the scene renderer's resources are then released
        // under the lock.
        super.onDestroy();

        synchronized (lock) {
            if (sceneRenderer != null) {
                sceneRenderer.releaseResources();
            }
        }
    }

    @Override
    public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        synchronized (lock) {
            if (this.glView != null) {
                this.glView.surfaceChanged(holder, format, width, height);
            } else {
                pending.add(new SurfaceChangedTask(this, holder, format, width, height));
            }
        }

    }

    @Override
    public void onSurfaceCreated(final SurfaceHolder holder) {
        synchronized (lock) {

            if (this.glView == null) {
                // The service serves as the view's Context; the view draws into this engine's
                // surface holder.
                this.glView = new SurfaceRenderer(this, this.service);
                this.glView.requestExit();

                /*Replay the calls queued before the renderer existed*/
                for (Iterator task = pending.iterator(); task.hasNext(); ) {
                    Runnable r = (Runnable) task.next();
                    r.run();
                }
                // Cleared after replay so the tasks are not replayed again; later calls never
                // reach pending because glView stays set.
                pending.clear();
            }

            // Runs on every surface creation, including the first, after all queued configuration
            // has been applied.
            this.glView.surfaceCreated(holder);
        }
    }

    @Override
    public void onSurfaceDestroyed(SurfaceHolder holder) {
        synchronized (lock) {
            // A destroy before any creation has no view to notify and is not queued.
            if (this.glView != null) {
                this.glView.surfaceDestroyed(holder);
            }
        }

    }

    @Override
    public void onVisibilityChanged(final boolean visible) {

        super.onVisibilityChanged(visible);

        synchronized (lock) {
            if (this.glView != null) {


                // Shown resumes the view's rendering and hidden pauses it.
                if (visible) {

                    this.glView.onResume();
                } else {

                    this.glView.onPause();
                }
            } else {
                // VisibilityTask calls glView directly, which works because replay happens after
                // glView is assigned.
                pending.add(new VisibilityTask(this, visible));

            }
        }
    }
}
