/*
 * One static method passes the interactor, feature flags, fraud detection manager, trip analytics
 * and location utilities, in that order, to the StoreReturnPresenter constructor. Nothing is
 * cached, so each call returns its own presenter, and the private constructor allows no instances.
 */
package com.miroro.sparkdriver.features.trips.storeReturn;

import com.miroro.sparkdriver.analytics.TripAnalyticsManager;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;
import com.miroro.sparkdriver.features.trips.frauddetection.FraudDetectionManager;
import com.miroro.sparkdriver.util.LocationUtils;

/**
 * Builds a StoreReturnPresenter from the dependencies the application component hands it.
 */
public final class StoreReturnPresenter_Factory {
    private StoreReturnPresenter_Factory() {
    }

    public static StoreReturnPresenter newInstance(StoreReturnInteractor interactor, FeatureFlagProvider featureFlagProvider, FraudDetectionManager fraudDetectionManager, TripAnalyticsManager tripAnalyticsManager, LocationUtils locationUtils) {
        return new StoreReturnPresenter(interactor, featureFlagProvider, fraudDetectionManager, tripAnalyticsManager, locationUtils);
    }
}
