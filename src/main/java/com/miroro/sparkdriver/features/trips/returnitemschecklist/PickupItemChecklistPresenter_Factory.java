/*
 * Creates a new PickupItemChecklistPresenter per call from the order details interactor and the
 * feature flag provider.
 */
package com.miroro.sparkdriver.features.trips.returnitemschecklist;

import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;
import com.miroro.sparkdriver.features.trips.deliveryDetails.orders.DeliveryDetailsOrderDetailsInteractor;

/**
 * Builds a PickupItemChecklistPresenter from the dependencies the application component hands it.
 */
public final class PickupItemChecklistPresenter_Factory {
    private PickupItemChecklistPresenter_Factory() {
    }

    public static PickupItemChecklistPresenter newInstance(DeliveryDetailsOrderDetailsInteractor interactor, FeatureFlagProvider featureFlagProvider) {
        // The two arguments differ in type, so swapping them fails to compile.
        return new PickupItemChecklistPresenter(interactor, featureFlagProvider);
    }
}
