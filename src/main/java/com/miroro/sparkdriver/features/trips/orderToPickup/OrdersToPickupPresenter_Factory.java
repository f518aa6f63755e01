/*
 * A static factory that hands six dependencies, in order, to the OrdersToPickupPresenter
 * constructor and returns a new presenter on every call.
 */
package com.miroro.sparkdriver.features.trips.orderToPickup;

/**
 * Builds OrdersToPickupPresenter for the component, which sets its injected members afterwards.
 */
public final class OrdersToPickupPresenter_Factory {
    /**
     * Never instantiated.
     */
    private OrdersToPickupPresenter_Factory() {
    }

    public static OrdersToPickupPresenter newInstance(com.miroro.sparkdriver.features.trips.orderToPickup.OrderToPickupInteractor interactor, com.miroro.sparkdriver.analytics.TripAnalyticsManager tripAnalyticsManager, com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider featureFlagProvider, com.miroro.sparkdriver.features.trips.deliveryDetails.summaryFreelancer.DriverCommunicationInteractor commsInteractor, com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper dateUtilsWrapper, com.miroro.sparkdriver.features.trips.orderToPickup.PickStatusInteractor pickStatusInteractor) {
        // All six arguments have different types, so a mismatched order fails to compile instead
        // of silently swapping dependencies.
        return new OrdersToPickupPresenter(interactor, tripAnalyticsManager, featureFlagProvider, commsInteractor, dateUtilsWrapper, pickStatusInteractor);
    }
}
