/*
 * Writes already-built dependencies directly into five NewTripActivity fields, one static method
 * per field. Nothing is held here, and because each method sets a different field, the calls can
 * run in any order.
 */
package com.miroro.sparkdriver.features.trips.newTrip;

/**
 * Sets the injected fields declared on NewTripActivity; the component sets the base class fields through
 * their own injectors.
 */
public final class NewTripActivity_MembersInjector {
    /**
     * Private, so the class is never instantiated and only its static methods are used.
     */
    private NewTripActivity_MembersInjector() {
    }

    public static void injectPresenter(NewTripActivity instance, com.miroro.sparkdriver.features.trips.newTrip.NewTripPresenter presenter) {
        // A plain assignment: a later call replaces the earlier value, and nothing checks for
        // null.
        instance.presenter = presenter;
    }

    public static void injectTrackingServiceManager(NewTripActivity instance, com.miroro.sparkdriver.tracking.TrackingServiceManager trackingServiceManager) {
        instance.trackingServiceManager = trackingServiceManager;
    }

    public static void injectTripAnalyticsManager(NewTripActivity instance, com.miroro.sparkdriver.analytics.TripAnalyticsManager tripAnalyticsManager) {
        instance.tripAnalyticsManager = tripAnalyticsManager;
    }

    public static void injectAppNotificationManager(NewTripActivity instance, com.miroro.sparkdriver.features.notification.AppNotificationManager appNotificationManager) {
        instance.appNotificationManager = appNotificationManager;
    }

    public static void injectAppModuleRouter(NewTripActivity instance, com.miroro.sparkdriver.modules.AppModuleRouter appModuleRouter) {
        instance.appModuleRouter = appModuleRouter;
    }
}
