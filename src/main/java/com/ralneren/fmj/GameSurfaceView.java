/*
 * SurfaceView that ties a Scene's render thread to the life of its drawing surface. It registers
 * itself as its holder's callback, starts the scene when the surface is created, and stops it when
 * the surface is destroyed.
 */
package com.ralneren.fmj;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class GameSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    private Scene scene;
    private FrameListener frameCallback;

    private GameSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registering in the constructor lets surface callbacks reach this view from the first
        // surface onward.
        getHolder().addCallback(this);
    }

    private void setScene(Scene scene) {
        this.scene = scene;
    }

    private void setFrameCallback(FrameListener frameCallback) {
        this.frameCallback = frameCallback;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // With no scene set, surface events are ignored.
        if (scene != null) {
            scene.start();
        } 
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) { }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (scene != null) {
            scene.stop();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    private final static boolean DEBUG = false;

    private static String TAG;
}
