package com.miroro.sparkdriver.features.trips.tripDetails.completed;

/**
 * Sets TripDetailsCompletedActivity's injected fields (one static inject method per field); the base-class fields are set
 * through their own members injectors.
 */
public final class TripDetailsCompletedActivity_MembersInjector {
    private TripDetailsCompletedActivity_MembersInjector() {
    }

    public static void injectPresenter(TripDetailsCompletedActivity instance, TripDetailsCompletedPresenter presenter) {
        instance.presenter = presenter;
    }
}
