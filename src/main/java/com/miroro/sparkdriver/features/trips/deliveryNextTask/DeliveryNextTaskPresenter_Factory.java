/*
 * Creates DeliveryNextTaskPresenter from its interactor, feature flags and trip analytics, handed
 * to the constructor unchanged and in order.
 */
package com.miroro.sparkdriver.features.trips.deliveryNextTask;

/**
 * Builds DeliveryNextTaskPresenter for the component, which sets its injected members afterwards.
 */
public final class DeliveryNextTaskPresenter_Factory {
    /**
     * Private, so the class is only a holder for newInstance.
     */
    private DeliveryNextTaskPresenter_Factory() {
    }

    public static DeliveryNextTaskPresenter newInstance(com.miroro.sparkdriver.features.trips.deliveryNextTask.DeliveryNextTaskInteractor interactor, com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider featureFlagProvider, com.miroro.sparkdriver.analytics.TripAnalyticsManager tripAnalyticsManager) {
        return new DeliveryNextTaskPresenter(interactor, featureFlagProvider, tripAnalyticsManager);
    }
}
