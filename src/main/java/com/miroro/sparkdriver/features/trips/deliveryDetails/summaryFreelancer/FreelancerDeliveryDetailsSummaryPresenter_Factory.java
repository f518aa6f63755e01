/*
 * Builds FreelancerDeliveryDetailsSummaryPresenter from the driver communication interactor,
 * feature flags and trip analytics, passed straight through in the same order.
 */
package com.miroro.sparkdriver.features.trips.deliveryDetails.summaryFreelancer;

/**
 * Builds FreelancerDeliveryDetailsSummaryPresenter for the component, which sets its injected members afterwards.
 */
public final class FreelancerDeliveryDetailsSummaryPresenter_Factory {
    /**
     * Private: only the static newInstance is used.
     */
    private FreelancerDeliveryDetailsSummaryPresenter_Factory() {
    }

    public static FreelancerDeliveryDetailsSummaryPresenter newInstance(com.miroro.sparkdriver.features.trips.deliveryDetails.summaryFreelancer.DriverCommunicationInteractor interactor, com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider featureFlagProvider, com.miroro.sparkdriver.analytics.TripAnalyticsManager tripAnalyticsManager) {
        return new FreelancerDeliveryDetailsSummaryPresenter(interactor, featureFlagProvider, tripAnalyticsManager);
    }
}
