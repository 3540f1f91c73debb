/*
 * Screen pager that feeds ten cameras to a layered landscape scene. The constructor builds a
 * RenderQueue over the given scene renderer, adds it as the pager's item, registers each camera
 * with it under a number, then creates a LayerContext and hands the same cameras to its landscape
 * before building groups. Afterwards scroll offsets and surface sizes arriving through the pager
 * are passed on to that landscape.
 */
package com.ralneren.vangogh;

import android.content.Context;

import com.ralneren.fmj.core.Camera;
import com.ralneren.fmj.render.RenderQueue;
import com.ralneren.fmj.render.SceneRenderer;
import com.ralneren.fmj.wallpaper.ScreenPager;
import com.ralneren.vangogh.scene.LayerContext;

/**
 * Screen pager that drives ten camera layers.
 */
public class VanGoghEngine extends ScreenPager {

    private static final String TAG = VanGoghEngine.class.getSimpleName();

    private static boolean VISIBLE;

    private Context context;
    private Camera cameraLayer0;
    private Camera cameraLayer10;
    private Camera cameraLayer100;
    private Camera cameraLayer30;
    private Camera cameraLayer40;
    private Camera cameraLayer50;
    private Camera cameraLayer60;
    private Camera cameraLayer70;
    private Camera cameraLayer80;
    private Camera cameraLayer90;
    /**
     * Public queue built over the scene renderer; holds all ten cameras.
     */
    public RenderQueue controller;
    private LayerContext layerContext;

    /**
     * Constructor.
     *
     * @param context The application's context
     */
    public VanGoghEngine(Context context, SceneRenderer sceneRenderer) {
        this.context = context;

        controller = new RenderQueue(sceneRenderer);
        addItem(controller);

        cameraLayer0 = new Camera();
        cameraLayer10 = new Camera();
        cameraLayer100 = new Camera();

        cameraLayer30 = new Camera();
        cameraLayer40 = new Camera();
        cameraLayer50 = new Camera();
        cameraLayer60 = new Camera();
        cameraLayer70 = new Camera();
        cameraLayer80 = new Camera();
        cameraLayer90 = new Camera();

        // Each camera is registered under the number in its field name, in declaration order, so
        // 100 comes third rather than last; setLayers below receives the same order.
        controller.addObjectWithMatrix(0, cameraLayer0);
        controller.addObjectWithMatrix(10, cameraLayer10);
        controller.addObjectWithMatrix(100, cameraLayer100);
        controller.addObjectWithMatrix(30, cameraLayer30);
        controller.addObjectWithMatrix(40, cameraLayer40);
        controller.addObjectWithMatrix(50, cameraLayer50);
        controller.addObjectWithMatrix(60, cameraLayer60);
        controller.addObjectWithMatrix(70, cameraLayer70);
        controller.addObjectWithMatrix(80, cameraLayer80);
        controller.addObjectWithMatrix(90, cameraLayer90);

        // The cameras must exist before setLayers gets them, and createGroups is called only after
        // the layers are set.
        layerContext = new LayerContext(context, this, sceneRenderer);
        layerContext.getLandscape().setLayers(cameraLayer0, cameraLayer10, cameraLayer100, cameraLayer30, cameraLayer40, cameraLayer50, cameraLayer60, cameraLayer70, cameraLayer80, cameraLayer90);
        layerContext.createGroups();
    }

    /**
     * Applies a new scroll offset to the layers.
     */
    @Override
    public final void updateOffset(float offset, boolean resetAutoDetach) {
        // The clamped offset is used by both receivers, so the base pager and the landscape agree.
        // With resetAutoDetach false the base class is skipped and only the landscape scrolls.
        offset = clamp(offset);

        if (resetAutoDetach) {
            super.updateOffset(offset, true);
        }

        layerContext.getLandscape().setScroll(offset);
    }

    /**
     * Passes the size of the drawing area on to the layers.
     *
     * @param width  Width of the drawing area
     * @param height Height of the drawing area
     */
    @Override
    public final void setSurfaceSize(int width, int height) {
        layerContext.getLandscape().resize(width, height);
    }

    public final Context getContext() {
        return context;
    }
}
