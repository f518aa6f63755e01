/*
 * Creates a new CaptureAssociateInfoPresenter per call from the feature flag provider, the
 * screen's title resource wrapper and its interactor.
 */
package com.miroro.sparkdriver.features.trips.returnItems.associate;

import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;
import com.miroro.sparkdriver.features.trips.returnItems.associate.wrapper.CaptureAssociateInfoResourceWrapper;

/**
 * Builds a CaptureAssociateInfoPresenter from the dependencies the application component hands it.
 */
public final class CaptureAssociateInfoPresenter_Factory {
    private CaptureAssociateInfoPresenter_Factory() {
    }

    public static CaptureAssociateInfoPresenter newInstance(FeatureFlagProvider featureFlagProvider, CaptureAssociateInfoResourceWrapper resourceWrapper, CaptureAssociateInteractor interactor) {
        // The order matches the presenter constructor, and the three types differ, so a swap fails
        // to compile.
        return new CaptureAssociateInfoPresenter(featureFlagProvider, resourceWrapper, interactor);
    }
}
