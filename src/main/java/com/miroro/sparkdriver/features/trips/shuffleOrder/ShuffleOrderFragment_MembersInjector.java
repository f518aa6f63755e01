/*
 * Static setters write the presenter and the analytics manager straight into the fragment's
 * fields, so those fields must stay visible to this package. The private constructor leaves the
 * class as a holder for these methods only.
 */
package com.miroro.sparkdriver.features.trips.shuffleOrder;

import com.miroro.sparkdriver.analytics.TripAnalyticsManager;

/**
 * Sets the injected fields of a ShuffleOrderFragment; the application component calls these.
 */
public final class ShuffleOrderFragment_MembersInjector {
    private ShuffleOrderFragment_MembersInjector() {
    }

    public static void injectPresenter(ShuffleOrderFragment instance, ShuffleOrderPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectTripAnalyticsManager(ShuffleOrderFragment instance, TripAnalyticsManager tripAnalyticsManager) {
        instance.tripAnalyticsManager = tripAnalyticsManager;
    }
}
