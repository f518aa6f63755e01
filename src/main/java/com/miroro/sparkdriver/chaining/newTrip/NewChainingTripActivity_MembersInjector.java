/*
 * Writes five dependencies of NewChainingTripActivity into its fields: the presenter, the tracking
 * service manager, trip analytics, the notification manager and the module router.
 */
package com.miroro.sparkdriver.chaining.newTrip;

import com.miroro.sparkdriver.analytics.TripAnalyticsManager;
import com.miroro.sparkdriver.chaining.tracking.ChainingTrackingServiceManager;
import com.miroro.sparkdriver.features.notification.AppNotificationManager;
import com.miroro.sparkdriver.modules.AppModuleRouter;

/**
 * Sets the injected fields of a NewChainingTripActivity; the application component calls these after the base classes' injectors.
 */
public final class NewChainingTripActivity_MembersInjector {
    /**
     * Nothing to instantiate: the class holds no state, and every method is static and acts on the
     * activity passed in.
     */
    private NewChainingTripActivity_MembersInjector() {}

    /**
     * Each inject method is a bare assignment with no null check and no order among the five, so a
     * field stays unset until its method has been called.
     */
    public static void injectPresenter(NewChainingTripActivity instance, NewChainingTripPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectChainingTrackingServiceManager(NewChainingTripActivity instance, ChainingTrackingServiceManager chainingTrackingServiceManager) {
        instance.chainingTrackingServiceManager = chainingTrackingServiceManager;
    }

    public static void injectTripAnalyticsManager(NewChainingTripActivity instance, TripAnalyticsManager tripAnalyticsManager) {
        instance.tripAnalyticsManager = tripAnalyticsManager;
    }

    public static void injectAppNotificationManager(NewChainingTripActivity instance, AppNotificationManager appNotificationManager) {
        instance.appNotificationManager = appNotificationManager;
    }

    public static void injectAppModuleRouter(NewChainingTripActivity instance, AppModuleRouter appModuleRouter) {
        instance.appModuleRouter = appModuleRouter;
    }
}
