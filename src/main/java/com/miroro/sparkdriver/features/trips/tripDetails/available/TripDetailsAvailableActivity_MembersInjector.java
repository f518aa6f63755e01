package com.miroro.sparkdriver.features.trips.tripDetails.available;

/**
 * Sets TripDetailsAvailableActivity's injected fields (one static inject method per field); the base-class fields are set
 * through their own members injectors.
 */
public final class TripDetailsAvailableActivity_MembersInjector {
    private TripDetailsAvailableActivity_MembersInjector() {
    }

    public static void injectPresenter(TripDetailsAvailableActivity instance, TripDetailsAvailablePresenter presenter) {
        instance.presenter = presenter;
    }
}
