/*
 * Creates DeliveryDetailsPresenter from its interactor, feature flags and shuffle order analytics,
 * passed on unchanged and in order.
 */
package com.miroro.sparkdriver.features.trips.deliveryDetails;

/**
 * Builds DeliveryDetailsPresenter for the component, which sets its injected members afterwards.
 */
public final class DeliveryDetailsPresenter_Factory {
    /**
     * Private: the class is only a holder for newInstance.
     */
    private DeliveryDetailsPresenter_Factory() {
    }

    public static DeliveryDetailsPresenter newInstance(com.miroro.sparkdriver.features.trips.deliveryDetails.DeliveryDetailsInteractor interactor, com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider featureFlagProvider, com.miroro.sparkdriver.features.trips.shuffleOrder.analytics.ShuffleOrderAnalyticsManager shuffleOrderAnalyticsManager) {
        return new DeliveryDetailsPresenter(interactor, featureFlagProvider, shuffleOrderAnalyticsManager);
    }
}
