/*
 * Writes the second set of constant values into exactly the fields the primary table writes, block
 * for block and in the same order, so whichever populate runs later sets every one of them. Each
 * block copies one UvRegionLowerA* class, either field for field or moved one field on past its
 * leading 0.
 */
package com.ralneren.vangogh.atlas;

/**
 * Fills the shared regions with the second set of values.
 */
public final class UvRegionTableSecondary {

    /**
     * Assigns constants and reads no field, so a second call leaves the same state as the first.
     */
    private static void populate() {
        // UvRegionLowerAj moved one field on; uStart 0.12109375 sits 0.001953125 above the primary
        // table's 0.119140625.
        UvRegionLowerB.uStart = 0.12109375f;
        UvRegionLowerB.vStart = 0.7910156f;
        UvRegionLowerB.uEnd = 0.36328125f;
        UvRegionLowerB.layer = 1;

        // Equal to UvRegionLowerAl field for field.
        UvRegionLowerD.uStart = 0.51464844f;
        UvRegionLowerD.vStart = 0.06738281f;
        UvRegionLowerD.uEnd = 0.057617188f;
        UvRegionLowerD.vEnd = 0.049804688f;
        UvRegionLowerD.layer = 1;

        // Equal to UvRegionLowerAm field for field.
        UvRegionLowerE.uStart = 0.19726562f;
        UvRegionLowerE.vStart = 0.001953125f;
        UvRegionLowerE.uEnd = 0.060546875f;
        UvRegionLowerE.vEnd = 0.038085938f;
        UvRegionLowerE.layer = 1;

        // Equal to UvRegionLowerAn field for field.
        UvRegionLowerF.uStart = 0.19726562f;
        UvRegionLowerF.vStart = 0.043945312f;
        UvRegionLowerF.uEnd = 0.095703125f;
        UvRegionLowerF.vEnd = 0.07324219f;
        UvRegionLowerF.layer = 1;

        // Equal to UvRegionLowerAo; against the primary table only vStart changes, from 0.35742188
        // to 0.359375.
        UvRegionLowerG.uStart = 0.7949219f;
        UvRegionLowerG.vStart = 0.359375f;
        UvRegionLowerG.uEnd = 0.13476562f;
        UvRegionLowerG.vEnd = 0.125f;
        UvRegionLowerG.layer = 1;

        // Equal to UvRegionLowerAp field for field.
        UvRegionLowerH.uStart = 0.37402344f;
        UvRegionLowerH.vStart = 0.048828125f;
        UvRegionLowerH.uEnd = 0.059570312f;
        UvRegionLowerH.vEnd = 0.068359375f;
        UvRegionLowerH.layer = 1;

        // Equal to UvRegionLowerAq field for field.
        UvRegionLowerI.uStart = 0.51464844f;
        UvRegionLowerI.vStart = 0.0048828125f;
        UvRegionLowerI.uEnd = 0.048828125f;
        UvRegionLowerI.vEnd = 0.05859375f;
        UvRegionLowerI.layer = 1;

        // Equal to UvRegionLowerAr field for field.
        UvRegionLowerJ.uStart = 0.1015625f;
        UvRegionLowerJ.vStart = 0.032226562f;
        UvRegionLowerJ.uEnd = 0.091796875f;
        UvRegionLowerJ.vEnd = 0.08496094f;
        UvRegionLowerJ.layer = 1;

        // UvRegionLowerAs moved one field on.
        UvRegionLowerK.uStart = 0.028320312f;
        UvRegionLowerK.vStart = 0.09765625f;
        UvRegionLowerK.uEnd = 0.08886719f;
        UvRegionLowerK.layer = 1;

        // Equal to UvRegionLowerAt field for field.
        UvRegionLowerL.uStart = 0.4375f;
        UvRegionLowerL.vStart = 0.01171875f;
        UvRegionLowerL.uEnd = 0.072265625f;
        UvRegionLowerL.vEnd = 0.047851562f;
        UvRegionLowerL.layer = 1;

        // Equal to UvRegionLowerAu field for field.
        UvRegionLowerM.uStart = 0.4375f;
        UvRegionLowerM.vStart = 0.06347656f;
        UvRegionLowerM.uEnd = 0.07324219f;
        UvRegionLowerM.vEnd = 0.053710938f;
        UvRegionLowerM.layer = 1;

        // Equal to UvRegionLowerAv field for field.
        UvRegionLowerN.uStart = 0.296875f;
        UvRegionLowerN.vStart = 0.047851562f;
        UvRegionLowerN.uEnd = 0.07324219f;
        UvRegionLowerN.vEnd = 0.06933594f;
        UvRegionLowerN.layer = 1;

        // UvRegionLowerAx moved one field on; vStart stays 1.0, as in the primary table.
        UvRegionLowerP.uStart = 0.48828125f;
        UvRegionLowerP.vStart = 1.0f;
        UvRegionLowerP.uEnd = 0.51171875f;
        UvRegionLowerP.layer = 1;

        // Identical to the primary table's block, so UvRegionLowerC ends the same whichever table
        // ran last.
        UvRegionLowerC.uStart = 0.33007812f;
        UvRegionLowerC.vStart = 0.33203125f;
        UvRegionLowerC.uEnd = 0.6699219f;
        UvRegionLowerC.layer = 2;

        // UvRegionLowerAw moved one field on.
        UvRegionLowerO.uStart = 0.11425781f;
        UvRegionLowerO.vStart = 0.24023438f;
        UvRegionLowerO.uEnd = 0.21191406f;
        UvRegionLowerO.layer = 2;

        HillsFarParams.uStart = 0.3359375f;
        // Against the primary table only vStart, 0.83496094 against 0.8339844, and vEnd,
        // 0.16503906 against 0.16601562, change.
        HillsFarParams.vStart = 0.83496094f;
        HillsFarParams.uEnd = 0.36328125f;
        HillsFarParams.vEnd = 0.16503906f;
        HillsFarParams.layer = 2;

        // UvRegionLowerAy moved one field on.
        UvRegionLowerQ.uStart = 0.5292969f;
        UvRegionLowerQ.vStart = 0.96777344f;
        UvRegionLowerQ.uEnd = 0.09667969f;
        UvRegionLowerQ.layer = 3;

        // UvRegionLowerAz moved one field on.
        UvRegionLowerR.uStart = 0.77441406f;
        UvRegionLowerR.vStart = 0.92089844f;
        UvRegionLowerR.uEnd = 0.22558594f;
        UvRegionLowerR.layer = 3;

        // uStart, vStart and uEnd equal vStart, uEnd and vEnd of UvRegionLowerAA.
        HillsCloseParams.uStart = 0.6298828f;
        // As in the primary table, no vEnd is written for HillsCloseParams.
        HillsCloseParams.vStart = 0.7714844f;
        HillsCloseParams.uEnd = 0.140625f;
        HillsCloseParams.layer = 3;
    }

}
