package com.miroro.sparkdriver.features.trips.endTrip;

import com.miroro.sparkdriver.tracking.TrackingInteractor;

/**
 * Builds a EndTripPresenter from the dependencies the application component hands it.
 */
public final class EndTripPresenter_Factory {
    private EndTripPresenter_Factory() {
    }

    public static EndTripPresenter newInstance(EndTripInteractor interactor, TrackingInteractor trackingInteractor) {
        return new EndTripPresenter(interactor, trackingInteractor);
    }
}
