/*
 * Fills the injectable fields of an existing HomeFragment for Dagger across three levels of the
 * fragment's class chain. The constructor keeps thirteen providers, and injectMembers fetches one
 * value from each in declaration order: the map, map analytics, UI analytics and logger values go
 * through BaseFragment_MembersInjector, the trip location presenter and location analytics through
 * CheckTripLocationFragment_MembersInjector, and the remaining seven through this class's static
 * inject methods. The static methods take ready values, so a caller can set a single field without
 * any provider. Fields stay unset until injectMembers is called.
 */
package com.miroro.sparkdriver.features.home;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.miroro.sparkdriver.analytics.CompanyAlertAnalyticsManager;
import com.miroro.sparkdriver.analytics.LocationAnalyticsManager;
import com.miroro.sparkdriver.analytics.MapAnalyticsManager;
import com.miroro.sparkdriver.analytics.TripAnalyticsManager;
import com.miroro.sparkdriver.analytics.UIAnalyticsManager;
import com.miroro.sparkdriver.analytics.UpdateAnalyticsManager;
import com.miroro.sparkdriver.common.MapManager;
import com.miroro.sparkdriver.features.notification.AppNotificationManager;
import com.miroro.sparkdriver.modules.AppModuleRouter;
import com.miroro.sparkdriver.ui.BaseFragment_MembersInjector;
import com.miroro.sparkdriver.ui.CheckTripLocationFragment_MembersInjector;
import com.miroro.sparkdriver.ui.CheckTripLocationPresenter;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
    /**
     * The first four providers feed base-fragment fields, the next two the check-trip-location
     * level, and the rest HomeFragment's own fields; the declaration order mirrors the order used
     * in injectMembers.
     */
    private final Provider<MapManager> mapManagerProvider;
    private final Provider<MapAnalyticsManager> mapAnalyticsManagerProvider;
    private final Provider<UIAnalyticsManager> uiAnalyticsManagerProvider;
    private final Provider<LoggerContract> loggerProvider;
    /**
     * Supplies a CheckTripLocationPresenter, which is a different type and field from the
     * HomeTripsPresenter held by presenterProvider below.
     */
    private final Provider<CheckTripLocationPresenter> tripLocationPresenterProvider;
    private final Provider<LocationAnalyticsManager> locationAnalyticsManagerProvider;
    private final Provider<UpdateAnalyticsManager> updateAnalyticsManagerProvider;
    private final Provider<CompanyAlertAnalyticsManager> companyAlertAnalyticsManagerProvider;
    private final Provider<TripAnalyticsManager> tripAnalyticsManagerProvider;
    private final Provider<AppNotificationManager> appNotificationManagerProvider;
    private final Provider<HomeTripsPresenter> presenterProvider;
    /**
     * Provides the androidx LocalBroadcastManager that is stored on the fragment as-is.
     */
    private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;
    private final Provider<AppModuleRouter> appModuleRouterProvider;

    /**
     * Each parameter has its own Provider type, so a misordered argument is a compile error rather
     * than a wrong wiring; values are only stored, never fetched, here.
     */
    public HomeFragment_MembersInjector(Provider<MapManager> mapManager, Provider<MapAnalyticsManager> mapAnalyticsManager, Provider<UIAnalyticsManager> uiAnalyticsManager, Provider<LoggerContract> logger, Provider<CheckTripLocationPresenter> tripLocationPresenter, Provider<LocationAnalyticsManager> locationAnalyticsManager, Provider<UpdateAnalyticsManager> updateAnalyticsManager, Provider<CompanyAlertAnalyticsManager> companyAlertAnalyticsManager, Provider<TripAnalyticsManager> tripAnalyticsManager, Provider<AppNotificationManager> appNotificationManager, Provider<HomeTripsPresenter> presenter, Provider<LocalBroadcastManager> localBroadcastManager, Provider<AppModuleRouter> appModuleRouter) {
        this.mapManagerProvider = mapManager;
        this.mapAnalyticsManagerProvider = mapAnalyticsManager;
        this.uiAnalyticsManagerProvider = uiAnalyticsManager;
        this.loggerProvider = logger;
        this.tripLocationPresenterProvider = tripLocationPresenter;
        this.locationAnalyticsManagerProvider = locationAnalyticsManager;
        this.updateAnalyticsManagerProvider = updateAnalyticsManager;
        this.companyAlertAnalyticsManagerProvider = companyAlertAnalyticsManager;
        this.tripAnalyticsManagerProvider = tripAnalyticsManager;
        this.appNotificationManagerProvider = appNotificationManager;
        this.presenterProvider = presenter;
        this.localBroadcastManagerProvider = localBroadcastManager;
        this.appModuleRouterProvider = appModuleRouter;
    }

    /**
     * Forwards to the constructor and returns the injector as MembersInjector<HomeFragment>; no
     * dependency is created at this point.
     */
    public static MembersInjector<HomeFragment> create(Provider<MapManager> mapManager, Provider<MapAnalyticsManager> mapAnalyticsManager, Provider<UIAnalyticsManager> uiAnalyticsManager, Provider<LoggerContract> logger, Provider<CheckTripLocationPresenter> tripLocationPresenter, Provider<LocationAnalyticsManager> locationAnalyticsManager, Provider<UpdateAnalyticsManager> updateAnalyticsManager, Provider<CompanyAlertAnalyticsManager> companyAlertAnalyticsManager, Provider<TripAnalyticsManager> tripAnalyticsManager, Provider<AppNotificationManager> appNotificationManager, Provider<HomeTripsPresenter> presenter, Provider<LocalBroadcastManager> localBroadcastManager, Provider<AppModuleRouter> appModuleRouter) {
        return new HomeFragment_MembersInjector(mapManager, mapAnalyticsManager, uiAnalyticsManager, logger, tripLocationPresenter, locationAnalyticsManager, updateAnalyticsManager, companyAlertAnalyticsManager, tripAnalyticsManager, appNotificationManager, presenter, localBroadcastManager, appModuleRouter);
    }

    /**
     * Writes the fragment's field directly, so it must not be private; every static inject method
     * in this class works the same way.
     */
    public static void injectUpdateAnalyticsManager(HomeFragment instance, UpdateAnalyticsManager updateAnalyticsManager) {
        instance.updateAnalyticsManager = updateAnalyticsManager;
    }

    public static void injectCompanyAlertAnalyticsManager(HomeFragment instance, CompanyAlertAnalyticsManager companyAlertAnalyticsManager) {
        instance.companyAlertAnalyticsManager = companyAlertAnalyticsManager;
    }

    public static void injectTripAnalyticsManager(HomeFragment instance, TripAnalyticsManager tripAnalyticsManager) {
        instance.tripAnalyticsManager = tripAnalyticsManager;
    }

    public static void injectAppNotificationManager(HomeFragment instance, AppNotificationManager appNotificationManager) {
        instance.appNotificationManager = appNotificationManager;
    }

    /**
     * Sets the HomeTripsPresenter field; the CheckTripLocationPresenter is written separately
     * through CheckTripLocationFragment_MembersInjector.
     */
    public static void injectPresenter(HomeFragment instance, HomeTripsPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectLocalBroadcastManager(HomeFragment instance, LocalBroadcastManager localBroadcastManager) {
        instance.localBroadcastManager = localBroadcastManager;
    }

    public static void injectAppModuleRouter(HomeFragment instance, AppModuleRouter appModuleRouter) {
        instance.appModuleRouter = appModuleRouter;
    }

    @Override
    public void injectMembers(HomeFragment instance) {
        // Base-fragment values are written first, then the check-trip-location values, then
        // HomeFragment's own, following the class chain from the top down.
        BaseFragment_MembersInjector.injectMapManager(instance, this.mapManagerProvider.get());
        BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, this.mapAnalyticsManagerProvider.get());
        BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, this.uiAnalyticsManagerProvider.get());
        BaseFragment_MembersInjector.injectLogger(instance, this.loggerProvider.get());
        // Delegates to the intermediate level's injector, so changes to how that level stores its
        // presenter and analytics need no edit here beyond the call.
        CheckTripLocationFragment_MembersInjector.injectTripLocationPresenter(instance, this.tripLocationPresenterProvider.get());
        CheckTripLocationFragment_MembersInjector.injectLocationAnalyticsManager(instance, this.locationAnalyticsManagerProvider.get());
        // From here on only HomeFragment's own fields are set; if any get() throws, that field and
        // all later ones stay unset while earlier ones keep their values.
        injectUpdateAnalyticsManager(instance, this.updateAnalyticsManagerProvider.get());
        injectCompanyAlertAnalyticsManager(instance, this.companyAlertAnalyticsManagerProvider.get());
        injectTripAnalyticsManager(instance, this.tripAnalyticsManagerProvider.get());
        injectAppNotificationManager(instance, this.appNotificationManagerProvider.get());
        injectPresenter(instance, this.presenterProvider.get());
        injectLocalBroadcastManager(instance, this.localBroadcastManagerProvider.get());
        // Final step; after it every one of the thirteen injected fields holds a provider value.
        injectAppModuleRouter(instance, this.appModuleRouterProvider.get());
    }
}
