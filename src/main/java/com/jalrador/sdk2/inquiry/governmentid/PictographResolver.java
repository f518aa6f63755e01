/*
 * Chooses the capture-page pictograph for an ID class and side.
 */
package com.jalrador.sdk2.inquiry.governmentid;

import com.jalrador.sdk2.inquiry.governmentid.network.IdClass;
import com.jalrador.sdk2.inquiry.network.dto.NextStep;
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig;

public final class PictographResolver {
    public static final UiComponentConfig.RemoteImage selectPictograph(NextStep.GovernmentId.AssetConfig.CapturePage capturePage, IdClass idClass, GovernmentIdSelection.IdSide idSide) {
        UiComponentConfig.RemoteImage pictograph = null;

        // A passport front prefers the passport front pictograph and falls back to the ID front
        // one. Every other pair is chosen by side alone, so a passport back gets the ID back
        // pictograph.
        if (idClass != IdClass.Passport || idSide != GovernmentIdSelection.IdSide.Front) {
            if (idSide == GovernmentIdSelection.IdSide.Front) {
                pictograph = capturePage.getIdFrontPictograph();
            } else if (idSide == GovernmentIdSelection.IdSide.Back) {
                pictograph = capturePage.getIdBackPictograph();
            } else if (idSide == GovernmentIdSelection.IdSide.PassportSignature) {
                pictograph = capturePage.getPassportSignaturePictograph();
            } else if (idSide == GovernmentIdSelection.IdSide.BarcodePdf417){
                pictograph = capturePage.getBarcodePdf417Pictograph();
            }
        } else {
            pictograph = capturePage.getPassportFrontPictograph();
            if (pictograph == null) {
                pictograph = capturePage.getIdFrontPictograph();
            }
        }

        // A side matched by none of the branches returns null, as does any getter that returns
        // null.
        return pictograph;
    }
}
