package com.ralneren.vangogh;

import android.graphics.PixelFormat;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.google.android.gles_jni.GLFrames;
import com.ralneren.host.ShadowWallpaperEngine;

import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * Does the wallpaper host's part for the tests: builds the service, asks it for an engine and
 * calls the engine's callbacks in Android's order; reads back what the GL driver stand-in drew.
 * Needs {@code @Config(shadows = ShadowWallpaperEngine.class)}.
 */
final class WallpaperHost {

    final VanGoghWallpaperService service = Robolectric.setupService(VanGoghWallpaperService.class);
    final WallpaperService.Engine engine = service.onCreateEngine();

    void create(int width, int height) {
        engine.onCreate(engine.getSurfaceHolder());
        engine.onSurfaceCreated(engine.getSurfaceHolder());
        engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGB_565, width, height);
    }

    void preview(boolean preview) {
        ((ShadowWallpaperEngine) Shadow.extract(engine)).setPreview(preview);
    }

    void offset(float x) {
        engine.onOffsetsChanged(x, 0f, 0.25f, 0f, 0, 0);
    }

    /** Delivers a touch as the host does: only to an engine whose window accepts touches. */
    void touch(int action, float x, long time) {
        int flags = ReflectionHelpers.getField(engine, "mWindowFlags");
        if ((flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0) {
            throw new AssertionError("the engine's window does not accept touches");
        }
        MotionEvent event = MotionEvent.obtain(0, time, action, x, 100f, 0);
        engine.onTouchEvent(event);
        event.recycle();
    }

    /** Hides and tears the engine down as the host does. */
    void destroy() {
        engine.onVisibilityChanged(false);
        engine.onSurfaceDestroyed(engine.getSurfaceHolder());
        engine.onDestroy();
    }

    /** Waits for frames drawn after this call and returns the calls of the last one. */
    static List<GLFrames.Call> frame() {
        try {
            if (!GLFrames.awaitFrameCount(GLFrames.frameCount() + 3, 5000)) {
                throw new AssertionError("no frame drawn");
            }
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return GLFrames.lastFrame();
    }

    /** The calls of the given name in a frame. */
    static List<GLFrames.Call> calls(List<GLFrames.Call> frame, String name) {
        List<GLFrames.Call> found = new ArrayList<>();
        for (GLFrames.Call call : frame) {
            if (call.name.equals(name)) {
                found.add(call);
            }
        }
        return found;
    }

    /** The projection matrices that the frame loads, one a quad, in drawing order. */
    static List<float[]> projections(List<GLFrames.Call> frame) {
        List<float[]> found = new ArrayList<>();
        int mode = GL10.GL_MODELVIEW;
        for (GLFrames.Call call : frame) {
            if (call.name.equals("glMatrixMode")) {
                mode = (Integer) call.args.get(0);
            } else if (call.name.equals("glLoadMatrixf") && mode == GL10.GL_PROJECTION) {
                found.add((float[]) call.args.get(0));
            }
        }
        return found;
    }
}
