/*
 * Two static setters that write the presenter and the tracking service manager straight into the
 * fragment's fields, which must therefore stay package-visible.
 */
package com.miroro.sparkdriver.features.trips.endTrip;

import com.miroro.sparkdriver.tracking.TrackingServiceManager;

/**
 * Sets the injected fields of a EndTripFragment; the application component calls these.
 */
public final class EndTripFragment_MembersInjector {
    /**
     * No instances; only the static setters are used.
     */
    private EndTripFragment_MembersInjector() {
    }

    public static void injectPresenter(EndTripFragment instance, EndTripPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectTrackingServiceManager(EndTripFragment instance, TrackingServiceManager trackingServiceManager) {
        instance.trackingServiceManager = trackingServiceManager;
    }
}
