package com.miroro.sparkdriver.features.trips.tripToReturn;

/**
 * Sets the injected fields of a TripToReturnFragment; the application component calls these.
 */
public final class TripToReturnFragment_MembersInjector {
    private TripToReturnFragment_MembersInjector() {
    }

    public static void injectPresenter(TripToReturnFragment instance, TripToReturnPresenter presenter) {
        instance.presenter = presenter;
    }
}
