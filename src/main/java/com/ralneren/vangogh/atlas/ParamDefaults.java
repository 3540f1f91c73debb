/*
 * Fills the public static fields that the scene layers read when they draw: atlas coordinates and
 * a layer index for each UvRegionLower class, HillsFarParams and HillsCloseParams. Each draw reads
 * these fields at the moment it runs, so initParams must finish before any layer draws. A field
 * that is never assigned keeps Java's default of 0. The assignments are grouped by layer index: 1
 * first, then 2, then 3.
 */
package com.ralneren.vangogh.atlas;

public final class ParamDefaults {
    /**
     * Holds only plain stores with no reads, so statement order doesn't change the result, and a
     * second call writes the same values again.
     */
    private static void initParams() {

        // Entries with only uStart, vStart and uEnd (B, K, P, C, O, Q, R and HillsCloseParams)
        // reach createQuad behind a leading 0. Their three values therefore fill the last three of
        // the four coordinate slots, which four-value entries such as D fill directly.
        UvRegionLowerB.uStart = 0.12109375f; UvRegionLowerB.vStart = 0.79052734f; UvRegionLowerB.uEnd = 0.36279297f; UvRegionLowerB.layer = 1;
        UvRegionLowerD.uStart = 0.5136719f; UvRegionLowerD.vStart = 0.067871094f; UvRegionLowerD.uEnd = 0.057617188f; UvRegionLowerD.vEnd = 0.049316406f; UvRegionLowerD.layer = 1;
        UvRegionLowerE.uStart = 0.19677734f; UvRegionLowerE.vStart = 0.0024414062f; UvRegionLowerE.uEnd = 0.060546875f; UvRegionLowerE.vEnd = 0.037597656f; UvRegionLowerE.layer = 1;
        UvRegionLowerF.uStart = 0.19677734f; UvRegionLowerF.vStart = 0.043945312f; UvRegionLowerF.uEnd = 0.095214844f; UvRegionLowerF.vEnd = 0.07324219f; UvRegionLowerF.layer = 1;
        UvRegionLowerG.uStart = 0.7944336f; UvRegionLowerG.vStart = 0.359375f; UvRegionLowerG.uEnd = 0.13427734f; UvRegionLowerG.vEnd = 0.12451172f; UvRegionLowerG.layer = 1;
        UvRegionLowerH.uStart = 0.37304688f; UvRegionLowerH.vStart = 0.048828125f; UvRegionLowerH.uEnd = 0.059570312f; UvRegionLowerH.vEnd = 0.068359375f; UvRegionLowerH.layer = 1;
        UvRegionLowerI.uStart = 0.5136719f; UvRegionLowerI.vStart = 0.005859375f; UvRegionLowerI.uEnd = 0.048339844f; UvRegionLowerI.vEnd = 0.05810547f; UvRegionLowerI.layer = 1;
        UvRegionLowerJ.uStart = 0.1015625f; UvRegionLowerJ.vStart = 0.032226562f; UvRegionLowerJ.uEnd = 0.091308594f; UvRegionLowerJ.vEnd = 0.08496094f; UvRegionLowerJ.layer = 1;
        UvRegionLowerK.uStart = 0.028320312f; UvRegionLowerK.vStart = 0.09765625f; UvRegionLowerK.uEnd = 0.08886719f; UvRegionLowerK.layer = 1;
        UvRegionLowerL.uStart = 0.43652344f; UvRegionLowerL.vStart = 0.012207031f; UvRegionLowerL.uEnd = 0.072265625f; UvRegionLowerL.vEnd = 0.04736328f; UvRegionLowerL.layer = 1;
        UvRegionLowerM.uStart = 0.43652344f; UvRegionLowerM.vStart = 0.06347656f; UvRegionLowerM.uEnd = 0.07324219f; UvRegionLowerM.vEnd = 0.053710938f; UvRegionLowerM.layer = 1;
        UvRegionLowerN.uStart = 0.29589844f; UvRegionLowerN.vStart = 0.047851562f; UvRegionLowerN.uEnd = 0.07324219f; UvRegionLowerN.vEnd = 0.06933594f; UvRegionLowerN.layer = 1;
        UvRegionLowerP.uStart = 0.48779297f; UvRegionLowerP.vStart = 1.0f; UvRegionLowerP.uEnd = 0.51220703f; UvRegionLowerP.layer = 1;
        // Entries from here through HillsFarParams use layer index 2.
        UvRegionLowerC.uStart = 0.3305664f; UvRegionLowerC.vStart = 0.33154297f; UvRegionLowerC.uEnd = 0.6694336f; UvRegionLowerC.layer = 2;
        UvRegionLowerO.uStart = 0.115234375f; UvRegionLowerO.vStart = 0.24023438f; UvRegionLowerO.uEnd = 0.21142578f; UvRegionLowerO.layer = 2;
        // HillsFar passes its layer value to context.getLayer, as the region layers do.
        HillsFarParams.uStart = 0.33544922f; HillsFarParams.vStart = 0.83496094f; HillsFarParams.uEnd = 0.36328125f; HillsFarParams.vEnd = 0.16503906f; HillsFarParams.layer = 2;
        // Layer index 3 entries follow: Q, R and HillsCloseParams.
        UvRegionLowerQ.uStart = 0.53027344f; UvRegionLowerQ.vStart = 0.96777344f; UvRegionLowerQ.uEnd = 0.096191406f; UvRegionLowerQ.layer = 3;
        UvRegionLowerR.uStart = 0.77441406f; UvRegionLowerR.vStart = 0.921875f; UvRegionLowerR.uEnd = 0.22558594f; UvRegionLowerR.layer = 3;
        // HillsClose.draw reads these fields, and layer picks its GL layer.
        HillsCloseParams.uStart = 0.6303711f; HillsCloseParams.vStart = 0.7709961f; HillsCloseParams.uEnd = 0.14013672f; HillsCloseParams.layer = 3;

    }
}
