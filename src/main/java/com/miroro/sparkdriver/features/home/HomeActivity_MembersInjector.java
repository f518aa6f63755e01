/*
 * Fills the injectable fields of an already created HomeActivity for Dagger. The constructor
 * stores one provider per dependency, and injectMembers later asks each provider for a value and
 * writes it into the activity: first the logger and UI analytics fields through
 * BaseActivity_MembersInjector, then the activity's own fields through this class's static inject
 * methods. Those static methods take a finished value instead of a provider, which lets a caller
 * set one field with an object it already holds. Until injectMembers runs, none of the activity's
 * injected fields are set.
 */
package com.miroro.sparkdriver.features.home;

import com.miroro.sparkdriver.analytics.NotificationAnalyticsManager;
import com.miroro.sparkdriver.analytics.UIAnalyticsManager;
import com.miroro.sparkdriver.chaining.tracking.ChainingTrackingServiceManager;
import com.miroro.sparkdriver.common.PermissionManager;
import com.miroro.sparkdriver.common.manager.SparkLinkManager;
import com.miroro.sparkdriver.features.notification.AppNotificationManager;
import com.miroro.sparkdriver.tracking.AppLocationManager;
import com.miroro.sparkdriver.tracking.LocationReceiver;
import com.miroro.sparkdriver.tracking.TrackingServiceManager;
import com.miroro.sparkdriver.ui.BaseActivity_MembersInjector;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
    /**
     * Providers are stored rather than values, so nothing is fetched when the injector is built;
     * whether each later get() yields a new or a shared object depends on how that dependency is
     * bound.
     */
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<UIAnalyticsManager> uiAnalyticsManagerProvider;
    private final Provider<LocationReceiver> locationReceiverProvider;
    private final Provider<PermissionManager> permissionManagerProvider;
    private final Provider<HomePresenter> presenterProvider;
    private final Provider<AppNotificationManager> appNotificationManagerProvider;
    private final Provider<NotificationAnalyticsManager> notificationAnalyticsManagerProvider;
    private final Provider<TrackingServiceManager> trackingServiceManagerProvider;
    private final Provider<SparkLinkManager> sparkLinkManagerProvider;
    private final Provider<AppLocationManager> appLocationManagerProvider;
    private final Provider<ChainingTrackingServiceManager> chainingTrackingServiceManagerProvider;

    /**
     * Every parameter has a distinct Provider type, so passing arguments in the wrong order fails
     * to compile instead of wiring a dependency into the wrong field.
     */
    public HomeActivity_MembersInjector(Provider<LoggerContract> logger, Provider<UIAnalyticsManager> uiAnalyticsManager, Provider<LocationReceiver> locationReceiver, Provider<PermissionManager> permissionManager, Provider<HomePresenter> presenter, Provider<AppNotificationManager> appNotificationManager, Provider<NotificationAnalyticsManager> notificationAnalyticsManager, Provider<TrackingServiceManager> trackingServiceManager, Provider<SparkLinkManager> sparkLinkManager, Provider<AppLocationManager> appLocationManager, Provider<ChainingTrackingServiceManager> chainingTrackingServiceManager) {
        this.loggerProvider = logger;
        this.uiAnalyticsManagerProvider = uiAnalyticsManager;
        this.locationReceiverProvider = locationReceiver;
        this.permissionManagerProvider = permissionManager;
        this.presenterProvider = presenter;
        this.appNotificationManagerProvider = appNotificationManager;
        this.notificationAnalyticsManagerProvider = notificationAnalyticsManager;
        this.trackingServiceManagerProvider = trackingServiceManager;
        this.sparkLinkManagerProvider = sparkLinkManager;
        this.appLocationManagerProvider = appLocationManager;
        this.chainingTrackingServiceManagerProvider = chainingTrackingServiceManager;
    }

    /**
     * Only forwards to the constructor and returns the result as MembersInjector<HomeActivity>; no
     * provider is called here.
     */
    public static MembersInjector<HomeActivity> create(Provider<LoggerContract> logger, Provider<UIAnalyticsManager> uiAnalyticsManager, Provider<LocationReceiver> locationReceiver, Provider<PermissionManager> permissionManager, Provider<HomePresenter> presenter, Provider<AppNotificationManager> appNotificationManager, Provider<NotificationAnalyticsManager> notificationAnalyticsManager, Provider<TrackingServiceManager> trackingServiceManager, Provider<SparkLinkManager> sparkLinkManager, Provider<AppLocationManager> appLocationManager, Provider<ChainingTrackingServiceManager> chainingTrackingServiceManager) {
        return new HomeActivity_MembersInjector(logger, uiAnalyticsManager, locationReceiver, permissionManager, presenter, appNotificationManager, notificationAnalyticsManager, trackingServiceManager, sparkLinkManager, appLocationManager, chainingTrackingServiceManager);
    }

    /**
     * Assigns straight to the activity's field, so that field must be visible from this package
     * rather than private; the same holds for each inject method below.
     */
    public static void injectLocationReceiver(HomeActivity instance, LocationReceiver locationReceiver) {
        instance.locationReceiver = locationReceiver;
    }

    public static void injectPermissionManager(HomeActivity instance, PermissionManager permissionManager) {
        instance.permissionManager = permissionManager;
    }

    /**
     * HomePresenter is set like any other field here; the value comes from presenterProvider only
     * inside injectMembers.
     */
    public static void injectPresenter(HomeActivity instance, HomePresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectAppNotificationManager(HomeActivity instance, AppNotificationManager appNotificationManager) {
        instance.appNotificationManager = appNotificationManager;
    }

    public static void injectNotificationAnalyticsManager(HomeActivity instance, NotificationAnalyticsManager notificationAnalyticsManager) {
        instance.notificationAnalyticsManager = notificationAnalyticsManager;
    }

    public static void injectTrackingServiceManager(HomeActivity instance, TrackingServiceManager trackingServiceManager) {
        instance.trackingServiceManager = trackingServiceManager;
    }

    public static void injectSparkLinkManager(HomeActivity instance, SparkLinkManager sparkLinkManager) {
        instance.sparkLinkManager = sparkLinkManager;
    }

    public static void injectAppLocationManager(HomeActivity instance, AppLocationManager appLocationManager) {
        instance.appLocationManager = appLocationManager;
    }

    /**
     * ChainingTrackingServiceManager is kept separate from the TrackingServiceManager set above;
     * each has its own provider and field.
     */
    public static void injectChainingTrackingServiceManager(HomeActivity instance, ChainingTrackingServiceManager chainingTrackingServiceManager) {
        instance.chainingTrackingServiceManager = chainingTrackingServiceManager;
    }

    @Override
    public void injectMembers(HomeActivity instance) {
        // The two base-class values go through BaseActivity_MembersInjector's methods and are
        // written before any field belonging to HomeActivity itself.
        BaseActivity_MembersInjector.injectLogger(instance, this.loggerProvider.get());
        BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, this.uiAnalyticsManagerProvider.get());
        injectLocationReceiver(instance, this.locationReceiverProvider.get());
        injectPermissionManager(instance, this.permissionManagerProvider.get());
        // Steps run strictly in this order, so if a provider's get() throws here, the presenter
        // and every field after it stay unset while the earlier ones are already assigned.
        injectPresenter(instance, this.presenterProvider.get());
        injectAppNotificationManager(instance, this.appNotificationManagerProvider.get());
        injectNotificationAnalyticsManager(instance, this.notificationAnalyticsManagerProvider.get());
        injectTrackingServiceManager(instance, this.trackingServiceManagerProvider.get());
        injectSparkLinkManager(instance, this.sparkLinkManagerProvider.get());
        injectAppLocationManager(instance, this.appLocationManagerProvider.get());
        // Last step; once it returns, all injected fields of the activity hold values from their
        // providers.
        injectChainingTrackingServiceManager(instance, this.chainingTrackingServiceManagerProvider.get());
    }
}
