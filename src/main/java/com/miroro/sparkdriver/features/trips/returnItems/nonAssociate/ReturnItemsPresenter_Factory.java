package com.miroro.sparkdriver.features.trips.returnItems.nonAssociate;

import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;

/**
 * Builds a ReturnItemsPresenter from the dependencies the application component hands it.
 */
public final class ReturnItemsPresenter_Factory {
    private ReturnItemsPresenter_Factory() {
    }

    public static ReturnItemsPresenter newInstance(ReturnItemsInteractor interactor, FeatureFlagProvider featureFlagProvider) {
        return new ReturnItemsPresenter(interactor, featureFlagProvider);
    }
}
