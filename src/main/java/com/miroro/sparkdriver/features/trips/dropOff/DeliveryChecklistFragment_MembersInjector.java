/*
 * Static setters only; each passes its value to the fragment's setter, so whatever that setter
 * does runs during injection.
 */
package com.miroro.sparkdriver.features.trips.dropOff;

import com.miroro.sparkdriver.analytics.TripAnalyticsManager;

/**
 * Sets the injected fields of a DeliveryChecklistFragment; the application component calls these.
 */
public final class DeliveryChecklistFragment_MembersInjector {

    /**
     * Private, so the class is never instantiated.
     */
    private DeliveryChecklistFragment_MembersInjector() {
    }

    public static void injectPresenter(DeliveryChecklistFragment instance, DeliveryChecklistPresenter value) {
        instance.setPresenter(value);
    }

    public static void injectTripAnalyticsManager(DeliveryChecklistFragment instance, TripAnalyticsManager value) {
        instance.setTripAnalyticsManager(value);
    }
}
