/*
 * Sets up what a set of scene elements share when drawing: a vertex layout with 2D position and
 * texture coordinates, a four-entry index buffer, and three textures whose images are picked by
 * screen density and screen size. For that same pick it writes texture-coordinate regions into
 * static fields of the atlas classes, so every reader of those classes sees values matching the
 * loaded images. The constructor does the setup in a fixed order: buffers, then element objects,
 * then the atlas coordinates, then the textures. createGroups then builds a group tree and has
 * each element fill its own group. Elements and other callers reach the textures through
 * getLayer(1..3) and the public vertexFormat and indexBuffer fields.
 */
package com.ralneren.vangogh.scene;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

import com.ralneren.fmj.gl.GlLayerWrapper;
import com.ralneren.fmj.core.GroupNode;
import com.ralneren.fmj.render.AttributeType;
import com.ralneren.fmj.render.BufferUsage;
import com.ralneren.fmj.render.IndexBuffer;
import com.ralneren.fmj.render.GlTexture;
import com.ralneren.fmj.render.ResourceManager;
import com.ralneren.fmj.render.VertexLayout;
import com.ralneren.fmj.render.VertexUsage;
import com.ralneren.fmj.render.SceneRenderer;
import com.ralneren.vangogh.R;
import com.ralneren.vangogh.VanGoghEngine;
import com.ralneren.vangogh.atlas.UvRegionLowerB;
import com.ralneren.vangogh.atlas.UvRegionLowerC;
import com.ralneren.vangogh.atlas.UvRegionLowerD;
import com.ralneren.vangogh.atlas.UvRegionLowerE;
import com.ralneren.vangogh.atlas.UvRegionLowerF;
import com.ralneren.vangogh.atlas.UvRegionLowerG;
import com.ralneren.vangogh.atlas.UvRegionLowerH;
import com.ralneren.vangogh.atlas.UvRegionLowerI;
import com.ralneren.vangogh.atlas.UvRegionLowerJ;
import com.ralneren.vangogh.atlas.UvRegionLowerK;
import com.ralneren.vangogh.atlas.UvRegionLowerL;
import com.ralneren.vangogh.atlas.UvRegionLowerM;
import com.ralneren.vangogh.atlas.UvRegionLowerN;
import com.ralneren.vangogh.atlas.UvRegionLowerO;
import com.ralneren.vangogh.atlas.UvRegionLowerP;
import com.ralneren.vangogh.atlas.UvRegionLowerQ;
import com.ralneren.vangogh.atlas.UvRegionLowerR;
import com.ralneren.vangogh.atlas.HillsCloseParams;
import com.ralneren.vangogh.atlas.HillsFarParams;

import com.ralneren.fmj.render.BitmapResource;

/**
 * The class is final. It is meant to be built with the three-argument constructor; createGroups is
 * called on the finished instance.
 */
public final class LayerContext {

    /**
     * Package-private and supplied by the constructor. Textures are decoded with the Context this
     * engine returns, not with the Context passed to the constructor.
     */
    VanGoghEngine engine;
    /**
     * One builder per context, created in the constructor. It is package-private, so element
     * classes in this package can use it directly.
     */
    QuadMeshBuilder quadMeshBuilder;
    /**
     * Source of the buffer registry, which receives indexBuffer, and of the resource manager,
     * which receives the three textures.
     */
    private SceneRenderer sceneRenderer;
    /**
     * Each layer wrapper is created in the same block as its texture, so layerN is non-null
     * exactly when textureN was loaded by this instance.
     */
    private GlLayerWrapper layer1;
    private GlLayerWrapper layer2;
    private GlLayerWrapper layer3;

    /**
     * These static values belong to the class, so every LayerContext instance sees and shares the
     * same numbers.
     */
    private static float landscapeScale = 1f;
    private static int referenceHeight = 720;

    private static float cloudHeightOffset = -0.10f;

    private static float groundOffsetFar = -0.09f;
    private static float hillsCloseOffset = 0.20f;
    private static float groundCloseOffset = -0.07f;
    private static float hillsFarOffset = -0.05f;
    private static float treesOffset = -0.05f;
    private static float moonOffset = -0.02f;
    private static float cypressOffset = 0.03f;
    private static float starsOffset = 0.03f;
    private static float gradientOffset = 0.20f;

    /**
     * The values 1, 2 and 3 match the only indices that getLayer and getTexture accept; any other
     * index makes them return null.
     */
    private static int layer1Index = 1;
    private static int layer2Index = 2;
    private static int layer3Index = 3;

    private static String bgTag = "bg";
    /**
     * Unlike the other ids, bgId has no initializer, so it holds Java's default of 0.
     */
    private static int bgId;

    private static String starsFarTag = "stars_far";
    private static int starsFarId = 10;

    private static String moonTag = "moon";
    private static int moonId = 100;

    private static String hillsFarTag = "hills_far";
    private static int hillsFarId = 30;

    private static String hillsCloseTag = "hills_close";
    private static int hillsCloseId = 40;

    private static String cloudsTag = "clouds";
    private static int cloudsId = 50;

    private static String groundFarTag = "ground_far";
    private static int groundFarId = 60;

    private static String starsCloseTag = "stars_close";
    private static int starsCloseId = 70;

    private static String groundCloseTag = "ground_close";
    private static int groundCloseId = 80;

    private static String cypressTag = "cypress";
    private static int cypressId = 90;

    /**
     * Kept so reloadTextures can repeat the constructor's density and size checks without querying
     * the configuration again.
     */
    private Context context;
    /**
     * Holds one of the Configuration.SCREENLAYOUT_SIZE_* values (undefined 0, small 1, normal 2,
     * large 3, xlarge 4), after the masking done in the constructor.
     */
    private int screenSize;
    /**
     * Raw dots-per-inch of the display, for example 160 or 240. It is compared against the
     * DisplayMetrics density constants.
     */
    private int densityDpi;

    /**
     * Every group field stays null until createGroups runs. Each call to createGroups assigns a
     * fresh tree to them.
     */
    private GroupNode groupRoot;
    private GroupNode groupBg;
    private GroupNode starsFarGroup;
    private GroupNode moonGroup;
    private GroupNode hillsFarGroup;
    private GroupNode hillsCloseGroup;
    private GroupNode cloudsGroup;
    private GroupNode groundFarGroup;
    private GroupNode starsCloseGroup;
    private GroupNode groundCloseGroup;
    private GroupNode cypressGroup;

    /**
     * These element objects are created once in the constructor, each given this context.
     * createGroups then has each one draw into its group.
     */
    private Background background;
    private TreeSprites treeSprites;
    private Moon moon;
    private HillsFar hillsFar;
    private HillsClose hillsClose;
    private Clouds clouds;
    private GroundFar groundFar;
    private Gradients gradients;
    private GroundClose groundClose;
    private Cypress cypress;

    private Landscape landscape;

    /**
     * The textures stay null until a load block runs. Both the constructor and reloadTextures load
     * a texture only while its field is still null.
     */
    private GlTexture texture1;
    private GlTexture texture2;
    private GlTexture texture3;

    private static int textureWidth = 1024;
    private static int textureHeight = 1024;

    /**
     * Public, so any holder of this context, including the element objects built with it, can read
     * the shared layout and index buffer.
     */
    public VertexLayout vertexFormat;
    public IndexBuffer indexBuffer;

    /**
     * Leaves every instance field null. getLayer then returns null for every index. createGroups
     * cannot run on such an instance, because it calls methods on element objects that only the
     * three-argument constructor creates.
     */
    @SuppressWarnings("unused")
    public LayerContext() {
    }

    public LayerContext(Context context, VanGoghEngine engine, SceneRenderer sceneRenderer) {
        // Created first and independent of the rest of the setup. getLandscape returns this
        // instance.
        landscape = new Landscape();

        this.context = context;
        // The mask keeps only the size bits of screenLayout. For example, a layout value whose
        // size bits are 2 yields SCREENLAYOUT_SIZE_NORMAL.
        this.screenSize = this.context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;
        this.densityDpi = this.context.getResources().getDisplayMetrics().densityDpi;

        this.engine = engine;

        this.quadMeshBuilder = new QuadMeshBuilder();
        this.sceneRenderer = sceneRenderer;

        // Each vertex has two attributes of two floats each: slot 0 is position and slot 1 is
        // texture coordinate. That is four floats per vertex.
        vertexFormat = new VertexLayout();
        vertexFormat.setAttribute(0, VertexUsage.AU_POSITION, AttributeType.AT_FLOAT2);
        vertexFormat.setAttribute(1, VertexUsage.AU_TEXCOORD, AttributeType.AT_FLOAT2);
        // Called after both attributes are set, so the computed layout covers both slots.
        vertexFormat.computeLayout();

        // Each index is one short wide (AT_SHORT1.sizeBytes), and the buffer is created for static
        // use. It is registered with the renderer's buffer registry before being filled.
        indexBuffer = new IndexBuffer(AttributeType.AT_SHORT1.sizeBytes, BufferUsage.BU_STATIC);
        this.sceneRenderer.getBufferRegistry().register(indexBuffer);

        // Indices 0 to 3 address four vertices in order, which is one quad's worth of corners
        // shared by every element through the public field.
        indexBuffer.putIndex(0, (short) 0);
        indexBuffer.putIndex(1, (short) 1);
        indexBuffer.putIndex(2, (short) 2);
        indexBuffer.putIndex(3, (short) 3);

        // The element objects are built before the atlas statics are written and before the
        // textures exist. The values chosen below are therefore in place by the time createGroups
        // calls their draw methods.
        background = new Background(this);
        treeSprites = new TreeSprites(this);
        moon = new Moon(this);
        hillsFar = new HillsFar(this);
        hillsClose = new HillsClose(this);
        clouds = new Clouds(this);
        groundFar = new GroundFar(this);
        gradients = new Gradients(this);
        groundClose = new GroundClose(this);
        cypress = new Cypress(this);

        // These are the starting choices. The large-screen or high-density branch below assigns
        // the same three drawables again explicitly.
        int drawable1 = R.drawable.tex1440_1;
        int drawable2 = R.drawable.tex1440_2;
        int drawable3 = R.drawable.tex1440_3;

        // atlas layout and textures are chosen by screen density and size
        if (densityDpi < DisplayMetrics.DENSITY_HIGH
                && screenSize < Configuration.SCREENLAYOUT_SIZE_LARGE) {
            // Inside the outer test (density below DENSITY_HIGH 240 and size below LARGE), this
            // splits the 360 and 720 sets. For example, a 120 dpi small screen (size 1) goes on to
            // the 360 set. A 160 dpi normal screen fails here, because 160 is not below
            // DENSITY_MEDIUM 160, and takes the 720 set in the else branch.
            if (densityDpi < DisplayMetrics.DENSITY_MEDIUM
                    && screenSize < Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                // At this point both density below medium and size below normal already hold, so
                // the 360 coordinates and drawables are applied.
                if (densityDpi < DisplayMetrics.DENSITY_MEDIUM
                        || screenSize < Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                    // Coordinates for the smallest image set. Every value written in these blocks
                    // lies between 0 and 1, as fractions of the texture.
                    UvRegionLowerB.uStart = 0.119140625f;
                    UvRegionLowerB.vStart = 0.7910156f;
                    UvRegionLowerB.uEnd = 0.36328125f;
                    // In every tier, regions B, D through N and P are assigned layer 1; C, O and
                    // HillsFarParams layer 2; and Q, R and HillsCloseParams layer 3. A region
                    // therefore stays on the same texture index whichever image set is loaded.
                    UvRegionLowerB.layer = 1;

                    UvRegionLowerD.uStart = 0.5175781f;
                    UvRegionLowerD.vStart = 0.064453125f;
                    UvRegionLowerD.uEnd = 0.05859375f;
                    UvRegionLowerD.vEnd = 0.05078125f;
                    UvRegionLowerD.layer = 1;

                    UvRegionLowerE.uStart = 0.296875f;
                    UvRegionLowerE.vStart = 0.001953125f;
                    UvRegionLowerE.uEnd = 0.060546875f;
                    UvRegionLowerE.vEnd = 0.0390625f;
                    UvRegionLowerE.layer = 1;

                    UvRegionLowerF.uStart = 0.19726562f;
                    UvRegionLowerF.vStart = 0.041015625f;
                    UvRegionLowerF.uEnd = 0.095703125f;
                    UvRegionLowerF.vEnd = 0.07421875f;
                    UvRegionLowerF.layer = 1;

                    UvRegionLowerG.uStart = 0.7949219f;
                    UvRegionLowerG.vStart = 0.35742188f;
                    UvRegionLowerG.uEnd = 0.13476562f;
                    UvRegionLowerG.vEnd = 0.125f;
                    UvRegionLowerG.layer = 1;

                    UvRegionLowerH.uStart = 0.375f;
                    UvRegionLowerH.vStart = 0.046875f;
                    UvRegionLowerH.uEnd = 0.060546875f;
                    UvRegionLowerH.vEnd = 0.068359375f;
                    UvRegionLowerH.layer = 1;

                    UvRegionLowerI.uStart = 0.5175781f;
                    UvRegionLowerI.vStart = 0.001953125f;
                    UvRegionLowerI.uEnd = 0.048828125f;
                    UvRegionLowerI.vEnd = 0.05859375f;
                    UvRegionLowerI.layer = 1;

                    UvRegionLowerJ.uStart = 0.1015625f;
                    UvRegionLowerJ.vStart = 0.029296875f;
                    UvRegionLowerJ.uEnd = 0.091796875f;
                    UvRegionLowerJ.vEnd = 0.0859375f;
                    UvRegionLowerJ.layer = 1;

                    // Only three coordinates and the layer are written for K, as for B, P, C, O,
                    // Q, R and HillsCloseParams. Any field not assigned here keeps the value it
                    // already held.
                    UvRegionLowerK.uStart = 0.025390625f;
                    UvRegionLowerK.vStart = 0.09765625f;
                    UvRegionLowerK.uEnd = 0.08984375f;
                    UvRegionLowerK.layer = 1;

                    UvRegionLowerL.uStart = 0.43945312f;
                    UvRegionLowerL.vStart = 0.0078125f;
                    UvRegionLowerL.uEnd = 0.072265625f;
                    UvRegionLowerL.vEnd = 0.048828125f;
                    UvRegionLowerL.layer = 1;

                    UvRegionLowerM.uStart = 0.43945312f;
                    UvRegionLowerM.vStart = 0.060546875f;
                    UvRegionLowerM.uEnd = 0.07421875f;
                    UvRegionLowerM.vEnd = 0.0546875f;
                    UvRegionLowerM.layer = 1;

                    UvRegionLowerN.uStart = 0.296875f;
                    UvRegionLowerN.vStart = 0.044921875f;
                    UvRegionLowerN.uEnd = 0.07421875f;
                    UvRegionLowerN.vEnd = 0.0703125f;
                    UvRegionLowerN.layer = 1;

                    UvRegionLowerP.uStart = 0.48632812f;
                    UvRegionLowerP.vStart = 1f;
                    UvRegionLowerP.uEnd = 0.5136719f;
                    UvRegionLowerP.layer = 1;

                    // From here the regions refer to layer 2, the texture built from drawable2
                    // below.
                    UvRegionLowerC.uStart = 0.33007812f;
                    UvRegionLowerC.vStart = 0.33203125f;
                    UvRegionLowerC.uEnd = 0.6699219f;
                    UvRegionLowerC.layer = 2;

                    UvRegionLowerO.uStart = 0.11328125f;
                    UvRegionLowerO.vStart = 0.24023438f;
                    UvRegionLowerO.uEnd = 0.21289062f;
                    UvRegionLowerO.layer = 2;

                    HillsFarParams.uStart = 0.3359375f;
                    HillsFarParams.vStart = 0.8339844f;
                    HillsFarParams.uEnd = 0.36328125f;
                    HillsFarParams.vEnd = 0.16601562f;
                    HillsFarParams.layer = 2;

                    // From here the regions refer to layer 3, the texture built from drawable3
                    // below.
                    UvRegionLowerQ.uStart = 0.52734375f;
                    UvRegionLowerQ.vStart = 0.96875f;
                    UvRegionLowerQ.uEnd = 0.09765625f;
                    UvRegionLowerQ.layer = 3;

                    UvRegionLowerR.uStart = 0.7734375f;
                    UvRegionLowerR.vStart = 0.921875f;
                    UvRegionLowerR.uEnd = 0.2265625f;
                    UvRegionLowerR.layer = 3;

                    HillsCloseParams.uStart = 0.62890625f;
                    HillsCloseParams.vStart = 0.7714844f;
                    HillsCloseParams.uEnd = 0.140625f;
                    HillsCloseParams.layer = 3;

                    // These drawables are used only if the matching texture field is still null
                    // when the load blocks run. On a newly built instance that is always the case.
                    drawable1 = R.drawable.tex360_1;
                    drawable2 = R.drawable.tex360_2;
                    drawable3 = R.drawable.tex360_3;
                }
            } else {
                // The middle tier, for screens below DENSITY_HIGH and below
                // SCREENLAYOUT_SIZE_LARGE that are not both below medium density and below normal
                // size. The coordinates differ only slightly from the 360 set; for example,
                // B.uStart is 0.12109375 here versus 0.119140625 there.
                UvRegionLowerB.uStart = 0.12109375f;
                UvRegionLowerB.vStart = 0.7910156f;
                UvRegionLowerB.uEnd = 0.36328125f;
                UvRegionLowerB.layer = 1;

                UvRegionLowerD.uStart = 0.51464844f;
                UvRegionLowerD.vStart = 0.06738281f;
                UvRegionLowerD.uEnd = 0.057617188f;
                UvRegionLowerD.vEnd = 0.049804688f;
                UvRegionLowerD.layer = 1;

                UvRegionLowerE.uStart = 0.19726562f;
                UvRegionLowerE.vStart = 0.001953125f;
                UvRegionLowerE.uEnd = 0.060546875f;
                UvRegionLowerE.vEnd = 0.038085938f;
                UvRegionLowerE.layer = 1;

                UvRegionLowerF.uStart = 0.19726562f;
                UvRegionLowerF.vStart = 0.043945312f;
                UvRegionLowerF.uEnd = 0.095703125f;
                UvRegionLowerF.vEnd = 0.07324219f;
                UvRegionLowerF.layer = 1;

                UvRegionLowerG.uStart = 0.7949219f;
                UvRegionLowerG.vStart = 0.359375f;
                UvRegionLowerG.uEnd = 0.13476562f;
                UvRegionLowerG.vEnd = 0.125f;
                UvRegionLowerG.layer = 1;

                UvRegionLowerH.uStart = 0.37402344f;
                UvRegionLowerH.vStart = 0.048828125f;
                UvRegionLowerH.uEnd = 0.059570312f;
                UvRegionLowerH.vEnd = 0.068359375f;
                UvRegionLowerH.layer = 1;

                UvRegionLowerI.uStart = 0.51464844f;
                UvRegionLowerI.vStart = 0.0048828125f;
                UvRegionLowerI.uEnd = 0.048828125f;
                UvRegionLowerI.vEnd = 0.05859375f;
                UvRegionLowerI.layer = 1;

                UvRegionLowerJ.uStart = 0.1015625f;
                UvRegionLowerJ.vStart = 0.032226562f;
                UvRegionLowerJ.uEnd = 0.091796875f;
                UvRegionLowerJ.vEnd = 0.08496094f;
                UvRegionLowerJ.layer = 1;

                UvRegionLowerK.uStart = 0.028320312f;
                UvRegionLowerK.vStart = 0.09765625f;
                UvRegionLowerK.uEnd = 0.08886719f;
                UvRegionLowerK.layer = 1;

                UvRegionLowerL.uStart = 0.4375f;
                UvRegionLowerL.vStart = 0.01171875f;
                UvRegionLowerL.uEnd = 0.072265625f;
                UvRegionLowerL.vEnd = 0.047851562f;
                UvRegionLowerL.layer = 1;

                UvRegionLowerM.uStart = 0.4375f;
                UvRegionLowerM.vStart = 0.06347656f;
                UvRegionLowerM.uEnd = 0.07324219f;
                UvRegionLowerM.vEnd = 0.053710938f;
                UvRegionLowerM.layer = 1;

                UvRegionLowerN.uStart = 0.296875f;
                UvRegionLowerN.vStart = 0.047851562f;
                UvRegionLowerN.uEnd = 0.07324219f;
                UvRegionLowerN.vEnd = 0.06933594f;
                UvRegionLowerN.layer = 1;

                UvRegionLowerP.uStart = 0.48828125f;
                UvRegionLowerP.vStart = 1f;
                UvRegionLowerP.uEnd = 0.51171875f;
                UvRegionLowerP.layer = 1;

                UvRegionLowerC.uStart = 0.33007812f;
                UvRegionLowerC.vStart = 0.33203125f;
                UvRegionLowerC.uEnd = 0.6699219f;
                UvRegionLowerC.layer = 2;

                UvRegionLowerO.uStart = 0.11425781f;
                UvRegionLowerO.vStart = 0.24023438f;
                UvRegionLowerO.uEnd = 0.21191406f;
                UvRegionLowerO.layer = 2;

                HillsFarParams.uStart = 0.3359375f;
                HillsFarParams.vStart = 0.83496094f;
                HillsFarParams.uEnd = 0.36328125f;
                HillsFarParams.vEnd = 0.16503906f;
                HillsFarParams.layer = 2;

                UvRegionLowerQ.uStart = 0.5292969f;
                UvRegionLowerQ.vStart = 0.96777344f;
                UvRegionLowerQ.uEnd = 0.09667969f;
                UvRegionLowerQ.layer = 3;

                UvRegionLowerR.uStart = 0.77441406f;
                UvRegionLowerR.vStart = 0.92089844f;
                UvRegionLowerR.uEnd = 0.22558594f;
                UvRegionLowerR.layer = 3;

                HillsCloseParams.uStart = 0.6298828f;
                HillsCloseParams.vStart = 0.7714844f;
                HillsCloseParams.uEnd = 0.140625f;
                HillsCloseParams.layer = 3;

                // The middle tier loads the 720 images. Its coordinates above were written for
                // this set.
                drawable1 = R.drawable.tex720_1;
                drawable2 = R.drawable.tex720_2;
                drawable3 = R.drawable.tex720_3;
            }
        } else {
            // This tier is taken when density is at least DENSITY_HIGH or the screen is at least
            // LARGE. For example, a 320 dpi normal phone or a 160 dpi xlarge tablet both land
            // here. applyDefaultParams writes the same coordinate values as this block.
            UvRegionLowerB.uStart = 0.12109375f;
            UvRegionLowerB.vStart = 0.79052734f;
            UvRegionLowerB.uEnd = 0.36279297f;
            UvRegionLowerB.layer = 1;

            UvRegionLowerD.uStart = 0.5136719f;
            UvRegionLowerD.vStart = 0.067871094f;
            UvRegionLowerD.uEnd = 0.057617188f;
            UvRegionLowerD.vEnd = 0.049316406f;
            UvRegionLowerD.layer = 1;

            UvRegionLowerE.uStart = 0.19677734f;
            UvRegionLowerE.vStart = 0.0024414062f;
            UvRegionLowerE.uEnd = 0.060546875f;
            UvRegionLowerE.vEnd = 0.037597656f;
            UvRegionLowerE.layer = 1;

            UvRegionLowerF.uStart = 0.19677734f;
            UvRegionLowerF.vStart = 0.043945312f;
            UvRegionLowerF.uEnd = 0.095214844f;
            UvRegionLowerF.vEnd = 0.07324219f;
            UvRegionLowerF.layer = 1;

            UvRegionLowerG.uStart = 0.7944336f;
            UvRegionLowerG.vStart = 0.359375f;
            UvRegionLowerG.uEnd = 0.13427734f;
            UvRegionLowerG.vEnd = 0.12451172f;
            UvRegionLowerG.layer = 1;

            UvRegionLowerH.uStart = 0.37304688f;
            UvRegionLowerH.vStart = 0.048828125f;
            UvRegionLowerH.uEnd = 0.059570312f;
            UvRegionLowerH.vEnd = 0.068359375f;
            UvRegionLowerH.layer = 1;

            UvRegionLowerI.uStart = 0.5136719f;
            UvRegionLowerI.vStart = 0.005859375f;
            UvRegionLowerI.uEnd = 0.048339844f;
            UvRegionLowerI.vEnd = 0.05810547f;
            UvRegionLowerI.layer = 1;

            UvRegionLowerJ.uStart = 0.1015625f;
            UvRegionLowerJ.vStart = 0.032226562f;
            UvRegionLowerJ.uEnd = 0.091308594f;
            UvRegionLowerJ.vEnd = 0.08496094f;
            UvRegionLowerJ.layer = 1;

            UvRegionLowerK.uStart = 0.028320312f;
            UvRegionLowerK.vStart = 0.09765625f;
            UvRegionLowerK.uEnd = 0.08886719f;
            UvRegionLowerK.layer = 1;

            UvRegionLowerL.uStart = 0.43652344f;
            UvRegionLowerL.vStart = 0.012207031f;
            UvRegionLowerL.uEnd = 0.072265625f;
            UvRegionLowerL.vEnd = 0.04736328f;
            UvRegionLowerL.layer = 1;

            UvRegionLowerM.uStart = 0.43652344f;
            UvRegionLowerM.vStart = 0.06347656f;
            UvRegionLowerM.uEnd = 0.07324219f;
            UvRegionLowerM.vEnd = 0.053710938f;
            UvRegionLowerM.layer = 1;

            UvRegionLowerN.uStart = 0.29589844f;
            UvRegionLowerN.vStart = 0.047851562f;
            UvRegionLowerN.uEnd = 0.07324219f;
            UvRegionLowerN.vEnd = 0.06933594f;
            UvRegionLowerN.layer = 1;

            UvRegionLowerP.uStart = 0.48779297f;
            UvRegionLowerP.vStart = 1f;
            UvRegionLowerP.uEnd = 0.51220703f;
            UvRegionLowerP.layer = 1;

            UvRegionLowerC.uStart = 0.3305664f;
            UvRegionLowerC.vStart = 0.33154297f;
            UvRegionLowerC.uEnd = 0.6694336f;
            UvRegionLowerC.layer = 2;

            UvRegionLowerO.uStart = 0.115234375f;
            UvRegionLowerO.vStart = 0.24023438f;
            UvRegionLowerO.uEnd = 0.21142578f;
            UvRegionLowerO.layer = 2;

            HillsFarParams.uStart = 0.33544922f;
            HillsFarParams.vStart = 0.83496094f;
            HillsFarParams.uEnd = 0.36328125f;
            HillsFarParams.vEnd = 0.16503906f;
            HillsFarParams.layer = 2;

            UvRegionLowerQ.uStart = 0.53027344f;
            UvRegionLowerQ.vStart = 0.96777344f;
            UvRegionLowerQ.uEnd = 0.096191406f;
            UvRegionLowerQ.layer = 3;

            UvRegionLowerR.uStart = 0.77441406f;
            UvRegionLowerR.vStart = 0.921875f;
            UvRegionLowerR.uEnd = 0.22558594f;
            UvRegionLowerR.layer = 3;

            HillsCloseParams.uStart = 0.6303711f;
            HillsCloseParams.vStart = 0.7709961f;
            HillsCloseParams.uEnd = 0.14013672f;
            HillsCloseParams.layer = 3;

            // Repeats the initial choice, so the drawables and the coordinates above always name
            // the same image set.
            drawable1 = R.drawable.tex1440_1;
            drawable2 = R.drawable.tex1440_2;
            drawable3 = R.drawable.tex1440_3;
        }

        // Textures are decoded with the engine's Context. The resource manager is the renderer's,
        // so both textures and index buffer belong to the same renderer.
        Context engineContext = this.engine.getContext();
        ResourceManager resources = this.sceneRenderer.getResourceManager();

        // On a new instance texture1 to texture3 are always null here, so all three images are
        // loaded. The null checks matter only when this block runs again, as in reloadTextures.
        if (texture1 == null) {
            // The bitmap resource is wrapped as a GL texture and handed to the resource manager.
            // The layer wrapper built around it is what getLayer returns.
            texture1 = new GlTexture(new BitmapResource(engineContext, drawable1));
            resources.addResource(texture1);
            layer1 = new GlLayerWrapper(texture1);
        }
        if (texture2 == null) {
            texture2 = new GlTexture(new BitmapResource(engineContext, drawable2));
            resources.addResource(texture2);
            layer2 = new GlLayerWrapper(texture2);
        }
        if (texture3 == null) {
            texture3 = new GlTexture(new BitmapResource(engineContext, drawable3));
            resources.addResource(texture3);
            layer3 = new GlLayerWrapper(texture3);
        }
    }

    /**
     * Maps 1, 2 and 3 to the wrappers created alongside texture1 to texture3. Any other index,
     * including 0, returns null, as does every index before textures are loaded.
     */
    public final GlLayerWrapper getLayer(int index) {
        switch (index) {
            case 1: { return layer1; }
            case 2: { return layer2; }
            case 3: { return layer3; }
            default: { return null; }
        }
    }

    /**
     * Same index mapping as getLayer, but it returns the raw texture instead of its wrapper.
     */
    private GlTexture getTexture(int index) {
        switch (index) {
            case 1: { return texture1; }
            case 2: { return texture2; }
            case 3: { return texture3; }
            default: { return null; }
        }
    }

    /**
     * Writes exactly the coordinates and layers of the large-screen or high-density tier into the
     * atlas statics. It picks no drawables and loads no textures, so it only matches the images
     * when the 1440 set is the one loaded.
     */
    private static void applyDefaultParams() {
        UvRegionLowerB.uStart = 0.12109375f;
        UvRegionLowerB.vStart = 0.79052734f;
        UvRegionLowerB.uEnd = 0.36279297f;
        UvRegionLowerB.layer = 1;

        UvRegionLowerD.uStart = 0.5136719f;
        UvRegionLowerD.vStart = 0.067871094f;
        UvRegionLowerD.uEnd = 0.057617188f;
        UvRegionLowerD.vEnd = 0.049316406f;
        UvRegionLowerD.layer = 1;

        UvRegionLowerE.uStart = 0.19677734f;
        UvRegionLowerE.vStart = 0.0024414062f;
        UvRegionLowerE.uEnd = 0.060546875f;
        UvRegionLowerE.vEnd = 0.037597656f;
        UvRegionLowerE.layer = 1;

        UvRegionLowerF.uStart = 0.19677734f;
        UvRegionLowerF.vStart = 0.043945312f;
        UvRegionLowerF.uEnd = 0.095214844f;
        UvRegionLowerF.vEnd = 0.07324219f;
        UvRegionLowerF.layer = 1;

        UvRegionLowerG.uStart = 0.7944336f;
        UvRegionLowerG.vStart = 0.359375f;
        UvRegionLowerG.uEnd = 0.13427734f;
        UvRegionLowerG.vEnd = 0.12451172f;
        UvRegionLowerG.layer = 1;

        UvRegionLowerH.uStart = 0.37304688f;
        UvRegionLowerH.vStart = 0.048828125f;
        UvRegionLowerH.uEnd = 0.059570312f;
        UvRegionLowerH.vEnd = 0.068359375f;
        UvRegionLowerH.layer = 1;

        UvRegionLowerI.uStart = 0.5136719f;
        UvRegionLowerI.vStart = 0.005859375f;
        UvRegionLowerI.uEnd = 0.048339844f;
        UvRegionLowerI.vEnd = 0.05810547f;
        UvRegionLowerI.layer = 1;

        UvRegionLowerJ.uStart = 0.1015625f;
        UvRegionLowerJ.vStart = 0.032226562f;
        UvRegionLowerJ.uEnd = 0.091308594f;
        UvRegionLowerJ.vEnd = 0.08496094f;
        UvRegionLowerJ.layer = 1;

        UvRegionLowerK.uStart = 0.028320312f;
        UvRegionLowerK.vStart = 0.09765625f;
        UvRegionLowerK.uEnd = 0.08886719f;
        UvRegionLowerK.layer = 1;

        UvRegionLowerL.uStart = 0.43652344f;
        UvRegionLowerL.vStart = 0.012207031f;
        UvRegionLowerL.uEnd = 0.072265625f;
        UvRegionLowerL.vEnd = 0.04736328f;
        UvRegionLowerL.layer = 1;

        UvRegionLowerM.uStart = 0.43652344f;
        UvRegionLowerM.vStart = 0.06347656f;
        UvRegionLowerM.uEnd = 0.07324219f;
        UvRegionLowerM.vEnd = 0.053710938f;
        UvRegionLowerM.layer = 1;

        UvRegionLowerN.uStart = 0.29589844f;
        UvRegionLowerN.vStart = 0.047851562f;
        UvRegionLowerN.uEnd = 0.07324219f;
        UvRegionLowerN.vEnd = 0.06933594f;
        UvRegionLowerN.layer = 1;

        UvRegionLowerP.uStart = 0.48779297f;
        UvRegionLowerP.vStart = 1f;
        UvRegionLowerP.uEnd = 0.51220703f;
        UvRegionLowerP.layer = 1;

        UvRegionLowerC.uStart = 0.3305664f;
        UvRegionLowerC.vStart = 0.33154297f;
        UvRegionLowerC.uEnd = 0.6694336f;
        UvRegionLowerC.layer = 2;

        UvRegionLowerO.uStart = 0.115234375f;
        UvRegionLowerO.vStart = 0.24023438f;
        UvRegionLowerO.uEnd = 0.21142578f;
        UvRegionLowerO.layer = 2;

        HillsFarParams.uStart = 0.33544922f;
        HillsFarParams.vStart = 0.83496094f;
        HillsFarParams.uEnd = 0.36328125f;
        HillsFarParams.vEnd = 0.16503906f;
        HillsFarParams.layer = 2;

        UvRegionLowerQ.uStart = 0.53027344f;
        UvRegionLowerQ.vStart = 0.96777344f;
        UvRegionLowerQ.uEnd = 0.096191406f;
        UvRegionLowerQ.layer = 3;

        UvRegionLowerR.uStart = 0.77441406f;
        UvRegionLowerR.vStart = 0.921875f;
        UvRegionLowerR.uEnd = 0.22558594f;
        UvRegionLowerR.layer = 3;

        HillsCloseParams.uStart = 0.6303711f;
        HillsCloseParams.vStart = 0.7709961f;
        HillsCloseParams.uEnd = 0.14013672f;
        HillsCloseParams.layer = 3;
    }

    /**
     * Needs the element objects from the three-argument constructor. Each call builds a new root
     * and new child groups and overwrites the fields, so an earlier tree is no longer referenced
     * here.
     */
    public final void createGroups() {

        // The root holds every other group as a direct child, in the order of the addChild calls
        // below.
        groupRoot = new GroupNode("group_root");

        groupBg = new GroupNode("group_bg");
        starsFarGroup = new GroupNode("stars_far_group");
        moonGroup = new GroupNode("moon_group");
        hillsFarGroup = new GroupNode("hills_far_group");
        hillsCloseGroup = new GroupNode("hills_close_group");
        cloudsGroup = new GroupNode("clouds_group");
        groundFarGroup = new GroupNode("ground_far_group");
        starsCloseGroup = new GroupNode("stars_close_group");
        groundCloseGroup = new GroupNode("ground_close_group");
        cypressGroup = new GroupNode("cypress_group");

        groupRoot.addChild(groupBg); // bg
        groupRoot.addChild(groupBg);
        groupRoot.addChild(starsFarGroup);
        groupRoot.addChild(moonGroup);
        groupRoot.addChild(hillsFarGroup);
        groupRoot.addChild(hillsCloseGroup);
        groupRoot.addChild(cloudsGroup);
        groupRoot.addChild(groundFarGroup);
        groupRoot.addChild(starsCloseGroup);
        groupRoot.addChild(groundCloseGroup);
        groupRoot.addChild(cypressGroup);

        // Each element draws into the group that was created for it above. The group must already
        // exist, which is why the tree is built first.
        background.draw(groupBg);

        // The pairing follows the calls, not the group names: treeSprites fills starsFarGroup and
        // gradients fills starsCloseGroup.
        treeSprites.draw(starsFarGroup);
        moon.draw(moonGroup);
        hillsFar.draw(hillsFarGroup);
        hillsClose.draw(hillsCloseGroup);
        clouds.draw(cloudsGroup);
        groundFar.draw(groundFarGroup);
        gradients.draw(starsCloseGroup);
        groundClose.draw(groundCloseGroup);
        cypress.draw(cypressGroup);
    }

    /**
     * Returns the landscape created at the start of the constructor; it is null only for an
     * instance built with the no-arg constructor.
     */
    public final Landscape getLandscape() {
        return landscape;
    }

    /**
     * Returns the renderer passed to the constructor, the same one that holds indexBuffer and the
     * three textures.
     */
    public final SceneRenderer getRenderer() {
        return sceneRenderer;
    }

    private VanGoghEngine getEngine() {
        return engine;
    }

    private QuadMeshBuilder getQuadMeshBuilder() {
        return quadMeshBuilder;
    }

    /**
     * Repeats the constructor's density and size choice and rewrites every atlas static each time
     * it runs. Because texture1 to texture3 are non-null after construction, a later call changes
     * only the static coordinates. The drawables it picks take effect only for texture fields that
     * are still null.
     */
    private void reloadTextures() {
        // init texture coordinates

        int drawable1 = R.drawable.tex1440_1;
        int drawable2 = R.drawable.tex1440_2;
        int drawable3 = R.drawable.tex1440_3;

        // The outer test is the same as the constructor's: below DENSITY_HIGH and below
        // SCREENLAYOUT_SIZE_LARGE selects one of the two smaller sets.
        if (densityDpi < DisplayMetrics.DENSITY_HIGH
                && screenSize < Configuration.SCREENLAYOUT_SIZE_LARGE) {
            // Same split as in the constructor: density below medium and size below normal goes on
            // to the 360 set, and everything else here takes the 720 set.
            if (densityDpi < DisplayMetrics.DENSITY_MEDIUM
                    && screenSize < Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                if (densityDpi < DisplayMetrics.DENSITY_MEDIUM
                        || screenSize < Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                    // The 360 coordinates are repeated here so that a call made with the stored
                    // density and size writes the same statics the constructor wrote.
                    UvRegionLowerB.uStart = 0.119140625f;
                    UvRegionLowerB.vStart = 0.7910156f;
                    UvRegionLowerB.uEnd = 0.36328125f;
                    UvRegionLowerB.layer = 1;

                    UvRegionLowerD.uStart = 0.5175781f;
                    UvRegionLowerD.vStart = 0.064453125f;
                    UvRegionLowerD.uEnd = 0.05859375f;
                    UvRegionLowerD.vEnd = 0.05078125f;
                    UvRegionLowerD.layer = 1;

                    UvRegionLowerE.uStart = 0.296875f;
                    UvRegionLowerE.vStart = 0.001953125f;
                    UvRegionLowerE.uEnd = 0.060546875f;
                    UvRegionLowerE.vEnd = 0.0390625f;
                    UvRegionLowerE.layer = 1;

                    UvRegionLowerF.uStart = 0.19726562f;
                    UvRegionLowerF.vStart = 0.041015625f;
                    UvRegionLowerF.uEnd = 0.095703125f;
                    UvRegionLowerF.vEnd = 0.07421875f;
                    UvRegionLowerF.layer = 1;

                    UvRegionLowerG.uStart = 0.7949219f;
                    UvRegionLowerG.vStart = 0.35742188f;
                    UvRegionLowerG.uEnd = 0.13476562f;
                    UvRegionLowerG.vEnd = 0.125f;
                    UvRegionLowerG.layer = 1;

                    UvRegionLowerH.uStart = 0.375f;
                    UvRegionLowerH.vStart = 0.046875f;
                    UvRegionLowerH.uEnd = 0.060546875f;
                    UvRegionLowerH.vEnd = 0.068359375f;
                    UvRegionLowerH.layer = 1;

                    UvRegionLowerI.uStart = 0.5175781f;
                    UvRegionLowerI.vStart = 0.001953125f;
                    UvRegionLowerI.uEnd = 0.048828125f;
                    UvRegionLowerI.vEnd = 0.05859375f;
                    UvRegionLowerI.layer = 1;

                    UvRegionLowerJ.uStart = 0.1015625f;
                    UvRegionLowerJ.vStart = 0.029296875f;
                    UvRegionLowerJ.uEnd = 0.091796875f;
                    UvRegionLowerJ.vEnd = 0.0859375f;
                    UvRegionLowerJ.layer = 1;

                    UvRegionLowerK.uStart = 0.025390625f;
                    UvRegionLowerK.vStart = 0.09765625f;
                    UvRegionLowerK.uEnd = 0.08984375f;
                    UvRegionLowerK.layer = 1;

                    UvRegionLowerL.uStart = 0.43945312f;
                    UvRegionLowerL.vStart = 0.0078125f;
                    UvRegionLowerL.uEnd = 0.072265625f;
                    UvRegionLowerL.vEnd = 0.048828125f;
                    UvRegionLowerL.layer = 1;

                    UvRegionLowerM.uStart = 0.43945312f;
                    UvRegionLowerM.vStart = 0.060546875f;
                    UvRegionLowerM.uEnd = 0.07421875f;
                    UvRegionLowerM.vEnd = 0.0546875f;
                    UvRegionLowerM.layer = 1;

                    UvRegionLowerN.uStart = 0.296875f;
                    UvRegionLowerN.vStart = 0.044921875f;
                    UvRegionLowerN.uEnd = 0.07421875f;
                    UvRegionLowerN.vEnd = 0.0703125f;
                    UvRegionLowerN.layer = 1;

                    UvRegionLowerP.uStart = 0.48632812f;
                    UvRegionLowerP.vStart = 1f;
                    UvRegionLowerP.uEnd = 0.5136719f;
                    UvRegionLowerP.layer = 1;

                    UvRegionLowerC.uStart = 0.33007812f;
                    UvRegionLowerC.vStart = 0.33203125f;
                    UvRegionLowerC.uEnd = 0.6699219f;
                    UvRegionLowerC.layer = 2;

                    UvRegionLowerO.uStart = 0.11328125f;
                    UvRegionLowerO.vStart = 0.24023438f;
                    UvRegionLowerO.uEnd = 0.21289062f;
                    UvRegionLowerO.layer = 2;

                    HillsFarParams.uStart = 0.3359375f;
                    HillsFarParams.vStart = 0.8339844f;
                    HillsFarParams.uEnd = 0.36328125f;
                    HillsFarParams.vEnd = 0.16601562f;
                    HillsFarParams.layer = 2;

                    UvRegionLowerQ.uStart = 0.52734375f;
                    UvRegionLowerQ.vStart = 0.96875f;
                    UvRegionLowerQ.uEnd = 0.09765625f;
                    UvRegionLowerQ.layer = 3;

                    UvRegionLowerR.uStart = 0.7734375f;
                    UvRegionLowerR.vStart = 0.921875f;
                    UvRegionLowerR.uEnd = 0.2265625f;
                    UvRegionLowerR.layer = 3;

                    HillsCloseParams.uStart = 0.62890625f;
                    HillsCloseParams.vStart = 0.7714844f;
                    HillsCloseParams.uEnd = 0.140625f;
                    HillsCloseParams.layer = 3;

                    drawable1 = R.drawable.tex360_1;
                    drawable2 = R.drawable.tex360_2;
                    drawable3 = R.drawable.tex360_3;
                }
            } else {
                // The 720 coordinates, matching the constructor's middle tier.
                UvRegionLowerB.uStart = 0.12109375f;
                UvRegionLowerB.vStart = 0.7910156f;
                UvRegionLowerB.uEnd = 0.36328125f;
                UvRegionLowerB.layer = 1;

                UvRegionLowerD.uStart = 0.51464844f;
                UvRegionLowerD.vStart = 0.06738281f;
                UvRegionLowerD.uEnd = 0.057617188f;
                UvRegionLowerD.vEnd = 0.049804688f;
                UvRegionLowerD.layer = 1;

                UvRegionLowerE.uStart = 0.19726562f;
                UvRegionLowerE.vStart = 0.001953125f;
                UvRegionLowerE.uEnd = 0.060546875f;
                UvRegionLowerE.vEnd = 0.038085938f;
                UvRegionLowerE.layer = 1;

                UvRegionLowerF.uStart = 0.19726562f;
                UvRegionLowerF.vStart = 0.043945312f;
                UvRegionLowerF.uEnd = 0.095703125f;
                UvRegionLowerF.vEnd = 0.07324219f;
                UvRegionLowerF.layer = 1;

                UvRegionLowerG.uStart = 0.7949219f;
                UvRegionLowerG.vStart = 0.359375f;
                UvRegionLowerG.uEnd = 0.13476562f;
                UvRegionLowerG.vEnd = 0.125f;
                UvRegionLowerG.layer = 1;

                UvRegionLowerH.uStart = 0.37402344f;
                UvRegionLowerH.vStart = 0.048828125f;
                UvRegionLowerH.uEnd = 0.059570312f;
                UvRegionLowerH.vEnd = 0.068359375f;
                UvRegionLowerH.layer = 1;

                UvRegionLowerI.uStart = 0.51464844f;
                UvRegionLowerI.vStart = 0.0048828125f;
                UvRegionLowerI.uEnd = 0.048828125f;
                UvRegionLowerI.vEnd = 0.05859375f;
                UvRegionLowerI.layer = 1;

                UvRegionLowerJ.uStart = 0.1015625f;
                UvRegionLowerJ.vStart = 0.032226562f;
                UvRegionLowerJ.uEnd = 0.091796875f;
                UvRegionLowerJ.vEnd = 0.08496094f;
                UvRegionLowerJ.layer = 1;

                UvRegionLowerK.uStart = 0.028320312f;
                UvRegionLowerK.vStart = 0.09765625f;
                UvRegionLowerK.uEnd = 0.08886719f;
                UvRegionLowerK.layer = 1;

                UvRegionLowerL.uStart = 0.4375f;
                UvRegionLowerL.vStart = 0.01171875f;
                UvRegionLowerL.uEnd = 0.072265625f;
                UvRegionLowerL.vEnd = 0.047851562f;
                UvRegionLowerL.layer = 1;

                UvRegionLowerM.uStart = 0.4375f;
                UvRegionLowerM.vStart = 0.06347656f;
                UvRegionLowerM.uEnd = 0.07324219f;
                UvRegionLowerM.vEnd = 0.053710938f;
                UvRegionLowerM.layer = 1;

                UvRegionLowerN.uStart = 0.296875f;
                UvRegionLowerN.vStart = 0.047851562f;
                UvRegionLowerN.uEnd = 0.07324219f;
                UvRegionLowerN.vEnd = 0.06933594f;
                UvRegionLowerN.layer = 1;

                UvRegionLowerP.uStart = 0.48828125f;
                UvRegionLowerP.vStart = 1f;
                UvRegionLowerP.uEnd = 0.51171875f;
                UvRegionLowerP.layer = 1;

                UvRegionLowerC.uStart = 0.33007812f;
                UvRegionLowerC.vStart = 0.33203125f;
                UvRegionLowerC.uEnd = 0.6699219f;
                UvRegionLowerC.layer = 2;

                UvRegionLowerO.uStart = 0.11425781f;
                UvRegionLowerO.vStart = 0.24023438f;
                UvRegionLowerO.uEnd = 0.21191406f;
                UvRegionLowerO.layer = 2;

                HillsFarParams.uStart = 0.3359375f;
                HillsFarParams.vStart = 0.83496094f;
                HillsFarParams.uEnd = 0.36328125f;
                HillsFarParams.vEnd = 0.16503906f;
                HillsFarParams.layer = 2;

                UvRegionLowerQ.uStart = 0.5292969f;
                UvRegionLowerQ.vStart = 0.96777344f;
                UvRegionLowerQ.uEnd = 0.09667969f;
                UvRegionLowerQ.layer = 3;

                UvRegionLowerR.uStart = 0.77441406f;
                UvRegionLowerR.vStart = 0.92089844f;
                UvRegionLowerR.uEnd = 0.22558594f;
                UvRegionLowerR.layer = 3;

                HillsCloseParams.uStart = 0.6298828f;
                HillsCloseParams.vStart = 0.7714844f;
                HillsCloseParams.uEnd = 0.140625f;
                HillsCloseParams.layer = 3;

                drawable1 = R.drawable.tex720_1;
                drawable2 = R.drawable.tex720_2;
                drawable3 = R.drawable.tex720_3;
            }
        } else {
            // The large-screen or high-density coordinates, the same values applyDefaultParams
            // writes.
            UvRegionLowerB.uStart = 0.12109375f;
            UvRegionLowerB.vStart = 0.79052734f;
            UvRegionLowerB.uEnd = 0.36279297f;
            UvRegionLowerB.layer = 1;

            UvRegionLowerD.uStart = 0.5136719f;
            UvRegionLowerD.vStart = 0.067871094f;
            UvRegionLowerD.uEnd = 0.057617188f;
            UvRegionLowerD.vEnd = 0.049316406f;
            UvRegionLowerD.layer = 1;

            UvRegionLowerE.uStart = 0.19677734f;
            UvRegionLowerE.vStart = 0.0024414062f;
            UvRegionLowerE.uEnd = 0.060546875f;
            UvRegionLowerE.vEnd = 0.037597656f;
            UvRegionLowerE.layer = 1;

            UvRegionLowerF.uStart = 0.19677734f;
            UvRegionLowerF.vStart = 0.043945312f;
            UvRegionLowerF.uEnd = 0.095214844f;
            UvRegionLowerF.vEnd = 0.07324219f;
            UvRegionLowerF.layer = 1;

            UvRegionLowerG.uStart = 0.7944336f;
            UvRegionLowerG.vStart = 0.359375f;
            UvRegionLowerG.uEnd = 0.13427734f;
            UvRegionLowerG.vEnd = 0.12451172f;
            UvRegionLowerG.layer = 1;

            UvRegionLowerH.uStart = 0.37304688f;
            UvRegionLowerH.vStart = 0.048828125f;
            UvRegionLowerH.uEnd = 0.059570312f;
            UvRegionLowerH.vEnd = 0.068359375f;
            UvRegionLowerH.layer = 1;

            UvRegionLowerI.uStart = 0.5136719f;
            UvRegionLowerI.vStart = 0.005859375f;
            UvRegionLowerI.uEnd = 0.048339844f;
            UvRegionLowerI.vEnd = 0.05810547f;
            UvRegionLowerI.layer = 1;

            UvRegionLowerJ.uStart = 0.1015625f;
            UvRegionLowerJ.vStart = 0.032226562f;
            UvRegionLowerJ.uEnd = 0.091308594f;
            UvRegionLowerJ.vEnd = 0.08496094f;
            UvRegionLowerJ.layer = 1;

            UvRegionLowerK.uStart = 0.028320312f;
            UvRegionLowerK.vStart = 0.09765625f;
            UvRegionLowerK.uEnd = 0.08886719f;
            UvRegionLowerK.layer = 1;

            UvRegionLowerL.uStart = 0.43652344f;
            UvRegionLowerL.vStart = 0.012207031f;
            UvRegionLowerL.uEnd = 0.072265625f;
            UvRegionLowerL.vEnd = 0.04736328f;
            UvRegionLowerL.layer = 1;

            UvRegionLowerM.uStart = 0.43652344f;
            UvRegionLowerM.vStart = 0.06347656f;
            UvRegionLowerM.uEnd = 0.07324219f;
            UvRegionLowerM.vEnd = 0.053710938f;
            UvRegionLowerM.layer = 1;

            UvRegionLowerN.uStart = 0.29589844f;
            UvRegionLowerN.vStart = 0.047851562f;
            UvRegionLowerN.uEnd = 0.07324219f;
            UvRegionLowerN.vEnd = 0.06933594f;
            UvRegionLowerN.layer = 1;

            UvRegionLowerP.uStart = 0.48779297f;
            UvRegionLowerP.vStart = 1f;
            UvRegionLowerP.uEnd = 0.51220703f;
            UvRegionLowerP.layer = 1;

            UvRegionLowerC.uStart = 0.3305664f;
            UvRegionLowerC.vStart = 0.33154297f;
            UvRegionLowerC.uEnd = 0.6694336f;
            UvRegionLowerC.layer = 2;

            UvRegionLowerO.uStart = 0.115234375f;
            UvRegionLowerO.vStart = 0.24023438f;
            UvRegionLowerO.uEnd = 0.21142578f;
            UvRegionLowerO.layer = 2;

            HillsFarParams.uStart = 0.33544922f;
            HillsFarParams.vStart = 0.83496094f;
            HillsFarParams.uEnd = 0.36328125f;
            HillsFarParams.vEnd = 0.16503906f;
            HillsFarParams.layer = 2;

            UvRegionLowerQ.uStart = 0.53027344f;
            UvRegionLowerQ.vStart = 0.96777344f;
            UvRegionLowerQ.uEnd = 0.096191406f;
            UvRegionLowerQ.layer = 3;

            UvRegionLowerR.uStart = 0.77441406f;
            UvRegionLowerR.vStart = 0.921875f;
            UvRegionLowerR.uEnd = 0.22558594f;
            UvRegionLowerR.layer = 3;

            HillsCloseParams.uStart = 0.6303711f;
            HillsCloseParams.vStart = 0.7709961f;
            HillsCloseParams.uEnd = 0.14013672f;
            HillsCloseParams.layer = 3;

            drawable1 = R.drawable.tex1440_1;
            drawable2 = R.drawable.tex1440_2;
            drawable3 = R.drawable.tex1440_3;
        }

        // Uses the engine's Context and the renderer's resource manager, as the constructor does.
        // Any texture created here joins the same manager.
        Context engineContext = engine.getContext();
        ResourceManager resources = sceneRenderer.getResourceManager();

        // Only null textures are created and registered. An existing texture and its layer wrapper
        // are kept even if the drawable chosen above differs.
        if (texture1 == null) {
            texture1 = new GlTexture(new BitmapResource(engineContext, drawable1));
            resources.addResource(texture1);
            layer1 = new GlLayerWrapper(texture1);
        }
        if (texture2 == null) {
            texture2 = new GlTexture(new BitmapResource(engineContext, drawable2));
            resources.addResource(texture2);
            layer2 = new GlLayerWrapper(texture2);
        }
        if (texture3 == null) {
            texture3 = new GlTexture(new BitmapResource(engineContext, drawable3));
            resources.addResource(texture3);
            layer3 = new GlLayerWrapper(texture3);
        }
    }
}
