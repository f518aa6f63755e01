/*
 * Builds a fresh ReturnOrderItemsPresenter per call from its interactor, the feature flag provider
 * and the driver communication interactor.
 */
package com.miroro.sparkdriver.features.trips.reject.associate.selectItems;

import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;
import com.miroro.sparkdriver.features.trips.deliveryDetails.summaryFreelancer.DriverCommunicationInteractor;

/**
 * Builds a ReturnOrderItemsPresenter from the dependencies the application component hands it.
 */
public final class ReturnOrderItemsPresenter_Factory {
    private ReturnOrderItemsPresenter_Factory() {
    }

    public static ReturnOrderItemsPresenter newInstance(ReturnOrderItemsInteractor interactor, FeatureFlagProvider featureFlagProvider, DriverCommunicationInteractor commsInteractor) {
        // Each argument has a distinct type, so passing them out of order fails to compile.
        return new ReturnOrderItemsPresenter(interactor, featureFlagProvider, commsInteractor);
    }
}
