/*
 * Tests the live wallpaper engine through WallpaperHost. Each test stores its settings, creates
 * the engine on a 720 x 1280 surface, makes it visible, then drives offsets, preview mode,
 * touches, surface changes and visibility, and checks the GL calls of recorded frames. scroll()
 * turns the first projection's x translation back into a scroll position from 0 to 1, so tests
 * compare positions directly. textureSource reaches into engine fields by reflection to check
 * which bitmaps and resources the layers use.
 */
package com.ralneren.vangogh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.util.ReflectionHelpers.getField;

import android.graphics.Bitmap;
import android.preference.PreferenceManager;
import android.view.MotionEvent;

import com.google.android.gles_jni.GLFrames;
import com.ralneren.fmj.render.BitmapResource;
import com.ralneren.host.ShadowWallpaperEngine;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.microedition.khronos.opengles.GL11;

/**
 * The live wallpaper as the host drives it: onCreateEngine, then the engine's callbacks, with the
 * frames read back from the GL driver stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowWallpaperEngine.class)
public class VanGoghWallpaperServiceTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own service and engine.
     */
    private final WallpaperHost host = new WallpaperHost();

    @After
    public void tearDown() {
        host.destroy();
    }

    /** Shows the engine on a 720 x 1280 surface with the given settings. */
    private void show(Object... settings) {
        // settings alternate a string resource id and a value. A Boolean is stored with putBoolean
        // and anything else is cast to Integer, so an odd count or another type throws. For
        // example, show(R.string.key_settings_screencount, 5) stores int 5 under that key's
        // string. The commit comes before create, so the engine reads the values when it starts.
        android.content.SharedPreferences.Editor editor =
                PreferenceManager.getDefaultSharedPreferences(host.service).edit();
        for (int i = 0; i < settings.length; i += 2) {
            String key = host.service.getString((Integer) settings[i]);
            if (settings[i + 1] instanceof Boolean) {
                editor.putBoolean(key, (Boolean) settings[i + 1]);
            } else {
                editor.putInt(key, (Integer) settings[i + 1]);
            }
        }
        editor.commit();
        host.create(720, 1280);
        host.engine.onVisibilityChanged(true);
    }

    /**
     * The scroll the background layer shows: its camera pans by -0.1 * (scroll - 0.5) in a view
     * 0.5625 wide centred on x = 0.7 (a 720 x 1280 surface).
     */
    private static float scroll(List<GLFrames.Call> frame) {
        float translation = WallpaperHost.projections(frame).get(0)[12];
        // Worked values: a translation of -1.4 / 0.5625 ≈ -2.4889 gives 0.5, -2.3111 gives 1 and
        // -2.6667 gives 0.
        return 0.5f + (translation + 1.4f / 0.5625f) * 0.5625f / 0.2f;
    }

    @Test
    public void visibleEngineDrawsNineteenTexturedQuadsAFrame() {
        show();
        List<GLFrames.Call> frame = WallpaperHost.frame();

        Set<Object> indexBuffers = new HashSet<>();
        Set<Object> textures = new HashSet<>();
        int quads = 0;
        Object vertexBuffer = null;
        Object texture = null;
        // The bindings are cleared after each draw, so every quad must bind its own vertex buffer
        // and texture after the previous draw. A buffer bound to any target other than
        // GL_ARRAY_BUFFER counts as an index buffer, and bindings to 0 are unbinds and ignored.
        for (GLFrames.Call call : frame) {
            if (call.name.equals("glBindBuffer") && !call.args.get(1).equals(0)) {
                if (call.args.get(0).equals(GL11.GL_ARRAY_BUFFER)) {
                    vertexBuffer = call.args.get(1);
                } else {
                    indexBuffers.add(call.args.get(1));
                }
            } else if (call.name.equals("glBindTexture") && !call.args.get(1).equals(0)) {
                texture = call.args.get(1);
            } else if (call.name.equals("glDrawElements")) {
                // 6 is GL_TRIANGLE_FAN and 5123 is GL_UNSIGNED_SHORT: four indices from offset 0
                // of the bound index buffer.
                assertEquals("a quad is a fan of the four shared indices",
                        "glDrawElements(6, 4, 5123, 0)", call.toString());
                assertTrue("each quad has its vertex buffer and texture bound",
                        vertexBuffer != null && texture != null);
                textures.add(texture);
                quads++;
                vertexBuffer = null;
                texture = null;
            }
        }
        // 19 quads per frame share a single index buffer and draw from three distinct textures.
        assertEquals(19, quads);
        assertEquals(1, indexBuffers.size());
        assertEquals(3, textures.size());
    }

    @Test
    public void launcherOffsetsPanTheLayersAndAPreviewStaysInTheMiddle() {
        show();
        host.offset(0f);
        List<GLFrames.Call> start = WallpaperHost.frame();
        host.offset(1f);
        List<GLFrames.Call> end = WallpaperHost.frame();
        // Launcher offsets 0 and 1 map to scroll positions 0 and 1.
        assertEquals(0f, scroll(start), 0.001f);
        assertEquals(1f, scroll(end), 0.001f);
        List<float[]> atStart = WallpaperHost.projections(start);
        List<float[]> atEnd = WallpaperHost.projections(end);
        // Every quad's x translation differs between the two ends, so every layer pans, not only
        // the background.
        for (int i = 0; i < atStart.size(); i++) {
            assertNotEquals("quad " + i, atStart.get(i)[12], atEnd.get(i)[12], 0.0001f);
        }

        host.preview(true);
        // While previewing, an offset of 0.9 still shows scroll 0.5.
        host.offset(0.9f);
        assertEquals(0.5f, scroll(WallpaperHost.frame()), 0.001f);
    }

    @Test
    public void theSurfaceSizeFitsTheLayerCameras() {
        show();
        float[] portrait = WallpaperHost.projections(WallpaperHost.frame()).get(0);
        // 720 x 1280: the whole scene height, a view 0.5625 wide.
        assertEquals(2f / 0.5625f, portrait[0], 0.001f);
        assertEquals(2f, portrait[5], 0.001f);

        // The surface is now 1280 wide and 720 high; format 0 is passed because only the size
        // matters here.
        host.engine.onSurfaceChanged(host.engine.getSurfaceHolder(), 0, 1280, 720);
        List<GLFrames.Call> frame = WallpaperHost.frame();
        float[] landscape = WallpaperHost.projections(frame).get(0);
        // 1280 x 720: the widest view, 1.275, and a height to match the aspect.
        assertEquals(2f / 1.275f, landscape[0], 0.001f);
        // 1.275 * 720 / 1280 ≈ 0.7172, so element 5 is about 2.789 and element 0 about 1.569.
        assertEquals(2f / (1.275f * 720f / 1280f), landscape[5], 0.001f);
    }

    @Test
    public void scrollFixIgnoresLauncherOffsetsAndPagesByTouch() throws Exception {
        // Five screens leave four gaps, so the snap points are 0, 0.25, 0.5, 0.75 and 1. The
        // launcher offset of 0 is then ignored.
        show(R.string.key_settings_scrollfix, true, R.string.key_settings_screencount, 5);
        host.offset(0f);
        assertEquals("starts on the middle screen", 0.5f, scroll(WallpaperHost.frame()), 0.001f);

        // Event times of 0, 10 and 20 ms; moving from x 600 to 400 drags 200 pixels to the left,
        // which scrolls forward.
        host.touch(MotionEvent.ACTION_DOWN, 600f, 0);
        host.touch(MotionEvent.ACTION_MOVE, 400f, 10);
        float dragged = scroll(WallpaperHost.frame());
        // A drag of 200 of 720 pixels over four screen gaps.
        assertEquals(0.5f + 200f / 720f / 4f, dragged, 0.001f);

        host.touch(MotionEvent.ACTION_UP, 400f, 20);
        // The snap is given 500 ms; the next point above 0.5694 is 0.75.
        Thread.sleep(500);
        assertEquals("snaps to the next screen", 0.75f, scroll(WallpaperHost.frame()), 0.005f);
    }

    @Test
    public void autoScrollEasesTowardTheNearerEndAfterTheInactivityTime() throws Exception {
        // An inactivity setting of 1 is still not reached at 700 ms, which the first check
        // confirms.
        show(R.string.key_settings_autoscroll, true, R.string.key_settings_autoscroll_inactivity, 1);
        host.offset(0.4f);
        Thread.sleep(700);
        assertEquals("still before the inactivity time", 0.4f, scroll(WallpaperHost.frame()), 0.001f);

        float last = 0.4f;
        // Over eight 250 ms steps, the scroll must never grow, move less than 0.1 per step and
        // stay above 0.05, so it eases toward 0, the end nearer to 0.4, rather than jumping.
        for (int i = 0; i < 8; i++) {
            Thread.sleep(250);
            float now = scroll(WallpaperHost.frame());
            assertTrue("moves toward 0 a little at a time: " + last + " then " + now,
                    now <= last && now > 0.05f && last - now < 0.1f);
            last = now;
        }
        assertTrue("moved", last < 0.35f);
    }

    @Test
    public void aSettingChangedWhileVisibleAppliesAtOnce() {
        // Scroll fix is turned on after the engine is visible at offset 0. The next offset of 1
        // being ignored shows the change took effect without a restart.
        show(R.string.key_settings_screencount, 5);
        host.offset(0f);
        PreferenceManager.getDefaultSharedPreferences(host.service).edit()
                .putBoolean(host.service.getString(R.string.key_settings_scrollfix), true).commit();
        host.offset(1f);
        assertEquals(0f, scroll(WallpaperHost.frame()), 0.001f);

        host.touch(MotionEvent.ACTION_DOWN, 600f, 0);
        host.touch(MotionEvent.ACTION_MOVE, 400f, 10);
        // The drag starts from 0, the position the launcher offset left, so 200 / 720 / 4 ≈
        // 0.0694.
        assertEquals("the drag goes on from the launcher's offset",
                200f / 720f / 4f, scroll(WallpaperHost.frame()), 0.001f);
    }

    @Test
    public void hiddenItStopsDrawingAndEndsTheSceneThread() throws Exception {
        show();
        // Waiting for a frame first ensures the engine was drawing before it is hidden.
        WallpaperHost.frame();
        host.engine.onVisibilityChanged(false);
        int frames = GLFrames.frameCount();
        Thread.sleep(300);
        // No frame may be drawn in the 300 ms after hiding.
        assertEquals(frames, GLFrames.frameCount());
        // Any thread named "RenderThread" must end within a second of hiding.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("RenderThread")) {
                thread.join(1000);
                assertFalse(thread.isAlive());
            }
        }
    }

    @Test
    public void destroyRecyclesTheTextureSources() {
        show();
        WallpaperHost.frame();
        host.engine.onVisibilityChanged(false);
        // The three bitmaps are taken while the engine still holds them, so the check after
        // destroy sees the same objects.
        Bitmap[] bitmaps = new Bitmap[3];
        for (int i = 0; i < 3; i++) {
            bitmaps[i] = textureSource(i + 1).getBitmap();
            assertFalse(bitmaps[i].isRecycled());
        }
        host.engine.onSurfaceDestroyed(host.engine.getSurfaceHolder());
        host.engine.onDestroy();
        for (Bitmap bitmap : bitmaps) {
            assertTrue(bitmap.isRecycled());
        }
    }

    @Test
    @Config(qualifiers = "small-ldpi")
    public void lowDensitySmallScreensTakeThe360Textures() {
        // The qualifier picks the screen size and density, and the texture source's resourceId
        // field records which drawable was chosen.
        assertEquals(R.drawable.tex360_1, (int) getField(textureSource(1), "resourceId"));
        assertEquals(R.drawable.tex360_3, (int) getField(textureSource(3), "resourceId"));
    }

    @Test
    @Config(qualifiers = "normal-mdpi")
    public void mediumDensityTakesThe720Textures() {
        assertEquals(R.drawable.tex720_1, (int) getField(textureSource(1), "resourceId"));
        assertEquals(R.drawable.tex720_3, (int) getField(textureSource(3), "resourceId"));
    }

    @Test
    @Config(qualifiers = "hdpi")
    public void highDensityTakesThe1440Textures() {
        assertEquals(R.drawable.tex1440_1, (int) getField(textureSource(1), "resourceId"));
        assertEquals(R.drawable.tex1440_3, (int) getField(textureSource(3), "resourceId"));
    }

    /** The bitmap source of the scene's texture of layer 1, 2 or 3. */
    private BitmapResource textureSource(int layer) {
        // Follows the private fields engine.scroller.layerContext.texture<layer>.source by
        // reflection. Renaming any of them breaks these tests only when they run, not when they
        // compile.
        Object layerContext = getField(getField(host.engine, "scroller"), "layerContext");
        return getField(getField(layerContext, "texture" + layer), "source");
    }
}
