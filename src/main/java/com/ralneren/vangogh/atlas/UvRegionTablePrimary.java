/*
 * Writes one set of constant region values into the public static fields of UvRegionLowerB through
 * UvRegionLowerR and of the two hills parameter holders. No block reads a field, so the final
 * state depends only on whether this table or UvRegionTableSecondary wrote last. Both tables write
 * the same fields in the same order.
 */
package com.ralneren.vangogh.atlas;

/**
 * Fills the shared regions with the first set of values.
 */
public final class UvRegionTablePrimary {

    /**
     * Seven region classes keep vEnd private, so their blocks set only four fields. Those three
     * floats are the vStart, uEnd and vEnd of a five-field class whose uStart is 0.
     */
    private static void populate() {
        // UvRegionP moved one field on: its vStart 0.119140625 becomes uStart, its uEnd 0.7910156
        // becomes vStart, and its vEnd 0.36328125 becomes uEnd.
        UvRegionLowerB.uStart = 0.119140625f;
        UvRegionLowerB.vStart = 0.7910156f;
        UvRegionLowerB.uEnd = 0.36328125f;
        UvRegionLowerB.layer = 1;

        // Equal to UvRegionR field for field.
        UvRegionLowerD.uStart = 0.5175781f;
        UvRegionLowerD.vStart = 0.064453125f;
        UvRegionLowerD.uEnd = 0.05859375f;
        UvRegionLowerD.vEnd = 0.05078125f;
        UvRegionLowerD.layer = 1;

        // Equal to UvRegionS field for field.
        UvRegionLowerE.uStart = 0.296875f;
        UvRegionLowerE.vStart = 0.001953125f;
        UvRegionLowerE.uEnd = 0.060546875f;
        UvRegionLowerE.vEnd = 0.0390625f;
        UvRegionLowerE.layer = 1;

        // Equal to UvRegionT field for field.
        UvRegionLowerF.uStart = 0.19726562f;
        UvRegionLowerF.vStart = 0.041015625f;
        UvRegionLowerF.uEnd = 0.095703125f;
        UvRegionLowerF.vEnd = 0.07421875f;
        UvRegionLowerF.layer = 1;

        // Equal to UvRegionU; the secondary table differs only in vStart, 0.359375 against
        // 0.35742188.
        UvRegionLowerG.uStart = 0.7949219f;
        UvRegionLowerG.vStart = 0.35742188f;
        UvRegionLowerG.uEnd = 0.13476562f;
        UvRegionLowerG.vEnd = 0.125f;
        UvRegionLowerG.layer = 1;

        // Equal to UvRegionV field for field.
        UvRegionLowerH.uStart = 0.375f;
        UvRegionLowerH.vStart = 0.046875f;
        UvRegionLowerH.uEnd = 0.060546875f;
        UvRegionLowerH.vEnd = 0.068359375f;
        UvRegionLowerH.layer = 1;

        // Equal to UvRegionW field for field.
        UvRegionLowerI.uStart = 0.5175781f;
        UvRegionLowerI.vStart = 0.001953125f;
        UvRegionLowerI.uEnd = 0.048828125f;
        UvRegionLowerI.vEnd = 0.05859375f;
        UvRegionLowerI.layer = 1;

        // Equal to UvRegionX field for field.
        UvRegionLowerJ.uStart = 0.1015625f;
        UvRegionLowerJ.vStart = 0.029296875f;
        UvRegionLowerJ.uEnd = 0.091796875f;
        UvRegionLowerJ.vEnd = 0.0859375f;
        UvRegionLowerJ.layer = 1;

        // UvRegionY moved one field on: 0.025390625, 0.09765625 and 0.08984375 are its vStart,
        // uEnd and vEnd.
        UvRegionLowerK.uStart = 0.025390625f;
        UvRegionLowerK.vStart = 0.09765625f;
        UvRegionLowerK.uEnd = 0.08984375f;
        UvRegionLowerK.layer = 1;

        // Equal to UvRegionZ field for field.
        UvRegionLowerL.uStart = 0.43945312f;
        UvRegionLowerL.vStart = 0.0078125f;
        UvRegionLowerL.uEnd = 0.072265625f;
        UvRegionLowerL.vEnd = 0.048828125f;
        UvRegionLowerL.layer = 1;

        // Equal to UvRegionLowerAa field for field.
        UvRegionLowerM.uStart = 0.43945312f;
        UvRegionLowerM.vStart = 0.060546875f;
        UvRegionLowerM.uEnd = 0.07421875f;
        UvRegionLowerM.vEnd = 0.0546875f;
        UvRegionLowerM.layer = 1;

        // Equal to UvRegionLowerAb field for field.
        UvRegionLowerN.uStart = 0.296875f;
        UvRegionLowerN.vStart = 0.044921875f;
        UvRegionLowerN.uEnd = 0.07421875f;
        UvRegionLowerN.vEnd = 0.0703125f;
        UvRegionLowerN.layer = 1;

        // UvRegionLowerAd moved one field on, which is why vStart holds 1.0.
        UvRegionLowerP.uStart = 0.48632812f;
        UvRegionLowerP.vStart = 1.0f;
        UvRegionLowerP.uEnd = 0.5136719f;
        UvRegionLowerP.layer = 1;

        // UvRegionLowerAk, and also UvRegionQ, moved one field on.
        UvRegionLowerC.uStart = 0.33007812f;
        UvRegionLowerC.vStart = 0.33203125f;
        UvRegionLowerC.uEnd = 0.6699219f;
        UvRegionLowerC.layer = 2;

        // UvRegionLowerAc moved one field on.
        UvRegionLowerO.uStart = 0.11328125f;
        UvRegionLowerO.vStart = 0.24023438f;
        UvRegionLowerO.uEnd = 0.21289062f;
        UvRegionLowerO.layer = 2;

        // Same four numbers, in order, as UvRegionLowerAh's uStart, vStart, uEnd and vEnd, and
        // the same layer 2.
        HillsFarParams.uStart = 0.3359375f;
        HillsFarParams.vStart = 0.8339844f;
        HillsFarParams.uEnd = 0.36328125f;
        HillsFarParams.vEnd = 0.16601562f;
        HillsFarParams.layer = 2;

        // UvRegionLowerAe moved one field on.
        UvRegionLowerQ.uStart = 0.52734375f;
        UvRegionLowerQ.vStart = 0.96875f;
        UvRegionLowerQ.uEnd = 0.09765625f;
        UvRegionLowerQ.layer = 3;

        // UvRegionLowerAf moved one field on.
        UvRegionLowerR.uStart = 0.7734375f;
        UvRegionLowerR.vStart = 0.921875f;
        UvRegionLowerR.uEnd = 0.2265625f;
        UvRegionLowerR.layer = 3;

        // uStart, vStart and uEnd equal vStart, uEnd and vEnd of UvRegionLowerAg.
        HillsCloseParams.uStart = 0.62890625f;
        // No vEnd is written for HillsCloseParams in this block.
        HillsCloseParams.vStart = 0.7714844f;
        HillsCloseParams.uEnd = 0.140625f;
        HillsCloseParams.layer = 3;
    }
}
