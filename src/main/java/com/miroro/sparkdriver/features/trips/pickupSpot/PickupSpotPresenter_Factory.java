package com.miroro.sparkdriver.features.trips.pickupSpot;

/**
 * Builds a PickupSpotPresenter from the dependencies the application component hands it.
 */
public final class PickupSpotPresenter_Factory {
    private PickupSpotPresenter_Factory() {
    }

    public static PickupSpotPresenter newInstance(PickupSpotInteractor interactor) {
        return new PickupSpotPresenter(interactor);
    }
}
