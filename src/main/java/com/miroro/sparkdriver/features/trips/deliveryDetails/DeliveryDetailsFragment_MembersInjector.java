package com.miroro.sparkdriver.features.trips.deliveryDetails;

/**
 * Sets the injected fields declared on DeliveryDetailsFragment; the component sets the base class fields through
 * their own injectors.
 */
public final class DeliveryDetailsFragment_MembersInjector {
    private DeliveryDetailsFragment_MembersInjector() {
    }

    public static void injectPresenter(DeliveryDetailsFragment instance, com.miroro.sparkdriver.features.trips.deliveryDetails.DeliveryDetailsPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectTripAnalyticsManager(DeliveryDetailsFragment instance, com.miroro.sparkdriver.analytics.TripAnalyticsManager tripAnalyticsManager) {
        instance.tripAnalyticsManager = tripAnalyticsManager;
    }
}
