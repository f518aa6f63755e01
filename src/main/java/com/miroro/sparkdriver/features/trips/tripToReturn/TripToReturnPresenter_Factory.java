package com.miroro.sparkdriver.features.trips.tripToReturn;

import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;

/**
 * Builds a TripToReturnPresenter from the dependencies the application component hands it.
 */
public final class TripToReturnPresenter_Factory {
    private TripToReturnPresenter_Factory() {
    }

    public static TripToReturnPresenter newInstance(TripToReturnInteractor interactor, FeatureFlagProvider featureFlagProvider) {
        return new TripToReturnPresenter(interactor, featureFlagProvider);
    }
}
