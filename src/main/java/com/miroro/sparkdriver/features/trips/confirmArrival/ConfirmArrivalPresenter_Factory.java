/*
 * Constructs ConfirmArrivalPresenter from its eight dependencies, passed to the constructor in the
 * order received. They cover arrival data, analytics, feature flags, customer calls, fraud
 * detection, driver communication, pick status and location utilities.
 */
package com.miroro.sparkdriver.features.trips.confirmArrival;

/**
 * Builds ConfirmArrivalPresenter for the component, which sets its injected members afterwards.
 */
public final class ConfirmArrivalPresenter_Factory {
    /**
     * Private, so the class serves only as a holder for newInstance.
     */
    private ConfirmArrivalPresenter_Factory() {
    }

    public static ConfirmArrivalPresenter newInstance(com.miroro.sparkdriver.features.trips.confirmArrival.ConfirmArrivalInteractor interactor, com.miroro.sparkdriver.analytics.TripAnalyticsManager tripAnalyticsManager, com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider featureFlagProvider, com.miroro.sparkdriver.features.trips.CallCustomerRepository callCustomerRepository, com.miroro.sparkdriver.features.trips.frauddetection.FraudDetectionManager fraudDetectionManager, com.miroro.sparkdriver.features.trips.deliveryDetails.summaryFreelancer.DriverCommunicationInteractor commsInteractor, com.miroro.sparkdriver.features.trips.orderToPickup.PickStatusInteractor pickStatusInteractor, com.miroro.sparkdriver.util.LocationUtils locationUtils) {
        return new ConfirmArrivalPresenter(interactor, tripAnalyticsManager, featureFlagProvider, callCustomerRepository, fraudDetectionManager, commsInteractor, pickStatusInteractor, locationUtils);
    }
}
