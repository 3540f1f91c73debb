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
     * Guards renderer and pending. Each setter checks renderer under this lock, so a call is
     * either applied or queued, never lost in between.
     */
    private final Object lock = new Object();
    private GlWallpaperService service;
    /**
     * Cached so getFps can answer before a renderer exists; it is not updated afterwards.
     */
    private int fps; /*Queued/actual fps assigned on renderer initialization*/
    /**
     * Cached so getInterval can answer before a renderer exists; it is not updated afterwards.
     */
    private int interval;    /*Queued/actual interval assigned on initialization*/
    /**
     * Calls made before the surface exists, replayed in order by onSurfaceCreated.
     */
    private List pending; /*Task queue*/

    protected SceneRenderer scene;

    GLView renderer = null; /*The encapsulated GLView instance*/

    public GlWallpaperEngine(GlWallpaperService service) {
        // Engine is an inner class of WallpaperService, so it needs the service as its enclosing
        // instance.
        service.super();
        this.pending = new ArrayList();
        this.scene = new SceneRenderer();

        this.service = service;

        // No renderer exists yet, so both calls are queued, drawer before interval, and replayed
        // in that order.
        setDrawer(scene);
        setInterval(1);
    }

    /*Synchronized*/
    private int getFps() {
        // Reads from the renderer once it exists, otherwise the cached value.
        int result = 0;
        synchronized (lock) {
            if (this.renderer != null) {
                result = this.renderer.getDebugFlags();
            } else {
                result = this.fps;
            }
        }
        return result;
    }

    /*Synchronized*/
    private int getInterval() {
        int result = 0;
        synchronized (lock) {
            if (this.renderer != null) {
                result = this.renderer.getRenderMode();
            } else {
                result = this.interval; /*Interval*/
            }
        }

        return result;
    }

    /**
     * Does nothing until the renderer exists.
     */
    private void pauseRenderer() {
        if (this.renderer != null) {
            this.renderer.requestRender();
        }
    }

    /**
     * Before a renderer exists the value is cached and queued; afterwards it goes straight to the
     * renderer and the cache stays stale.
     */
    public final void setFps(int fps) {
        synchronized (lock) {
            if (this.renderer != null) {
                this.renderer.setDebugFlags(fps);
            } else {
                this.fps = fps;
                pending.add(new FpsTask(this, fps));
            }
        }
    }

    /**
     * The six sizes reach the config chooser in this order.
     */
    public final void setViewport(final int redSize, final int greenSize, final int blueSize,
                                  final int alphaSize, final int depthSize, final int stencilSize) {
        synchronized (lock) {
            if (this.renderer != null) {
                this.renderer.setEGLConfigChooser(redSize, greenSize, blueSize, alphaSize, depthSize, stencilSize);
            } else {
                pending.add(new ViewportTask(this, redSize, greenSize, blueSize, alphaSize, depthSize, stencilSize));
            }
        }

    }

    public final void setConfig(final FrameListener config) {
        synchronized (lock) {
            if (this.renderer != null) {
                this.renderer.setCamera(config);
            } else {
                /*Queue up the configuration for initialization*/
                pending.add(new QueuedConfig(this, config));
            }
        }
    }

    /*Synchronized*/
    public final void setDrawer(RenderCallback drawer) {
        synchronized (lock) {
            if (this.renderer != null) {

                this.renderer.setRenderer(drawer);

                if (!isVisible()) {
                    this.renderer.onPause();

                }
            } else {
                // Queued tasks call back into setDrawer, which then takes the direct path.
                pending.add(new DrawerTask(this, drawer));
            }
        }

    }

    /*Synchronized*/
    public final void setInputListener(final EGLConfigChooser listener) {
        synchronized (lock) {
            if (this.renderer != null) {
                this.renderer.setEGLConfigChooser(listener);
            } else {
                pending.add(new InputListenerTask(this, listener));
            }
        }

    }

    /*Synchronized*/
    public final void setOffsetHandler(final EGLContextFactory handler) {
        synchronized (lock) {
            if (this.renderer != null) {
                this.renderer.setEGLContextFactory(handler);
            } else {
                this.pending.add(new InputTask(this, handler));
            }
        }

    }

    public final void setScroller(final EGLWindowSurfaceFactory scroller) {
        synchronized (lock) {
            if (this.renderer != null) {
                this.renderer.setEGLWindowSurfaceFactory(scroller);
            } else {
                pending.add(new ScrollTask(this, scroller));
            }
        }

    }

    public final void postToRenderer(final Runnable task) {
        synchronized (lock) {
            if (this.renderer != null) {
                this.renderer.queueEvent(task);
            } else {
                pending.add(new RunnableTask(this, task));
            }
        }

    }

    public final void setPreserveContext(final boolean preserveContext) {
        synchronized (lock) {
            if (this.renderer != null) {
                this.renderer.setEGLConfigChooser(preserveContext);
            } else {
                pending.add(new PreserveContextTask(this, preserveContext));
            }
        }

    }

    /*Synchronized*/
    public final void setTimeout(final int timeout) {
        synchronized (lock) {
            if (this.renderer != null) {
                this.renderer.setEGLClientVersion(timeout);
            } else {
                pending.add(new TimeoutTask(this, timeout));
            }
        }


    }

    public final void setInterval(final int interval) {
        synchronized (lock) {
            if (this.renderer != null) {
                this.renderer.setRenderMode(interval);
            } else {
                this.interval = interval;
                pending.add(new IntervalTask(this, interval));
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        synchronized (lock) {
            if (scene != null) {
                scene.stopTimer();
            }
        }
    }

    @Override
    public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        synchronized (lock) {
            if (this.renderer != null) {
                this.renderer.surfaceChanged(holder, format, width, height);
            } else {
                // A resize before creation is kept and delivered after surfaceCreated during
                // replay.
                pending.add(new SurfaceChangedTask(this, holder, format, width, height));
            }
        }

    }

    /**
     * The replay runs once, when the renderer is first built. Each task calls the same setter,
     * which now sees a renderer and applies directly instead of re-queuing. The lock is reentrant,
     * so the nested synchronized blocks do not block.
     */
    @Override
    public void onSurfaceCreated(final SurfaceHolder holder) {
        synchronized (lock) {

            if (this.renderer == null) {
                this.renderer = new SurfaceRenderer(this, this.service);
                this.renderer.requestExit();

                /*Replay the calls queued before the renderer existed*/
                for (Iterator task = pending.iterator(); task.hasNext(); ) {
                    Runnable r = (Runnable) task.next();
                    r.run();
                }
                // Clearing prevents a second replay on a later surface.
                pending.clear();
            }

            // Every surface creation, not only the first, is forwarded.
            this.renderer.surfaceCreated(holder);
        }
    }

    @Override
    public void onSurfaceDestroyed(SurfaceHolder holder) {
        synchronized (lock) {
            if (this.renderer != null) {
                this.renderer.surfaceDestroyed(holder);
            }
        }

    }

    @Override
    public void onVisibilityChanged(final boolean visible) {

        super.onVisibilityChanged(visible);

        synchronized (lock) {
            if (this.renderer != null) {


                if (visible) {

                    this.renderer.onResume();
                } else {

                    this.renderer.onPause();
                }
            } else {
                // VisibilityTask calls the renderer directly rather than going through this
                // method.
                pending.add(new VisibilityTask(this, visible));

            }
        }
    }
}
