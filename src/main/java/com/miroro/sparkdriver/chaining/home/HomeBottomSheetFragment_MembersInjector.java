/*
 * Fills the dependency fields of an already built HomeBottomSheetFragment from eleven Provider
 * objects stored when the injector is built. A caller gets an injector through create and then
 * calls injectMembers on the fragment. Each call asks every provider for a fresh get() result, so
 * what the fragment receives depends on how each provider is scoped. Four values go through
 * BaseFragment_MembersInjector and two through CheckTripLocationFragment_MembersInjector, and this
 * class's own static setters write the last five straight into fields; those setters can also be
 * called alone to assign a single field.
 */
package com.miroro.sparkdriver.chaining.home;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.miroro.sparkdriver.analytics.LocationAnalyticsManager;
import com.miroro.sparkdriver.analytics.MapAnalyticsManager;
import com.miroro.sparkdriver.analytics.UIAnalyticsManager;
import com.miroro.sparkdriver.common.MapManager;
import com.miroro.sparkdriver.common.manager.SparkLinkManager;
import com.miroro.sparkdriver.modules.AppModuleRouter;
import com.miroro.sparkdriver.tracking.AppLocationManager;
import com.miroro.sparkdriver.ui.BaseFragment_MembersInjector;
import com.miroro.sparkdriver.ui.CheckTripLocationFragment_MembersInjector;
import com.miroro.sparkdriver.ui.CheckTripLocationPresenter;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeBottomSheetFragment_MembersInjector implements MembersInjector<HomeBottomSheetFragment> {
    /**
     * Each provider field is read only inside injectMembers, with one get() per injection, and
     * none is ever reassigned because all are final.
     */
    private final Provider<MapManager> mapManagerProvider;

    private final Provider<MapAnalyticsManager> mapAnalyticsManagerProvider;

    private final Provider<UIAnalyticsManager> uiAnalyticsManagerProvider;

    private final Provider<LoggerContract> loggerProvider;

    private final Provider<CheckTripLocationPresenter>
            tripLocationPresenterProvider;

    private final Provider<LocationAnalyticsManager>
            locationAnalyticsManagerProvider;

    private final Provider<HomeBottomSheetPresenter> presenterProvider;

    private final Provider<AppModuleRouter> appModuleRouterProvider;

    private final Provider<AppLocationManager> appLocationManagerProvider;

    private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

    private final Provider<SparkLinkManager> sparkLinkManagerProvider;

    @Override
    public void injectMembers(HomeBottomSheetFragment instance) {
        // The provider's get() runs before the helper method is entered, since Java evaluates
        // arguments first, so a failing provider leaves that target field untouched.
        BaseFragment_MembersInjector.injectMapManager(instance, mapManagerProvider.get());
        BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManagerProvider.get());
        BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uiAnalyticsManagerProvider.get());
        BaseFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
        CheckTripLocationFragment_MembersInjector.injectTripLocationPresenter(instance, tripLocationPresenterProvider.get());
        CheckTripLocationFragment_MembersInjector.injectLocationAnalyticsManager(instance, locationAnalyticsManagerProvider.get());
        // From here on the values go to fields that this class writes itself through its static
        // setters.
        injectPresenter(instance, presenterProvider.get());
        injectAppModuleRouter(instance, appModuleRouterProvider.get());
        injectAppLocationManager(instance, appLocationManagerProvider.get());
        injectLocalBroadcastManager(instance, localBroadcastManagerProvider.get());
        injectSparkLinkManager(instance, sparkLinkManagerProvider.get());
    }

    /**
     * Stores the providers without calling them, so no dependency is created until injectMembers
     * runs; the parameter order must match create, which passes its arguments straight through.
     */
    public HomeBottomSheetFragment_MembersInjector(Provider<MapManager> mapManagerProvider,
                                                  Provider<MapAnalyticsManager> mapAnalyticsManagerProvider,
                                                  Provider<UIAnalyticsManager> uiAnalyticsManagerProvider,
                                                  Provider<LoggerContract> loggerProvider,
                                                  Provider<CheckTripLocationPresenter> tripLocationPresenterProvider,
                                                  Provider<LocationAnalyticsManager> locationAnalyticsManagerProvider,
                                                  Provider<HomeBottomSheetPresenter> presenterProvider,
                                                  Provider<AppModuleRouter> appModuleRouterProvider,
                                                  Provider<AppLocationManager> appLocationManagerProvider,
                                                  Provider<LocalBroadcastManager> localBroadcastManagerProvider,
                                                  Provider<SparkLinkManager> sparkLinkManagerProvider) {
        this.mapManagerProvider = mapManagerProvider;
        this.mapAnalyticsManagerProvider = mapAnalyticsManagerProvider;
        this.uiAnalyticsManagerProvider = uiAnalyticsManagerProvider;
        this.loggerProvider = loggerProvider;
        this.tripLocationPresenterProvider = tripLocationPresenterProvider;
        this.locationAnalyticsManagerProvider = locationAnalyticsManagerProvider;
        this.presenterProvider = presenterProvider;
        this.appModuleRouterProvider = appModuleRouterProvider;
        this.appLocationManagerProvider = appLocationManagerProvider;
        this.localBroadcastManagerProvider = localBroadcastManagerProvider;
        this.sparkLinkManagerProvider = sparkLinkManagerProvider;
    }

    /**
     * Returns the injector typed as the MembersInjector interface and adds no checks, so a null
     * provider is stored and only fails with a NullPointerException when injectMembers calls get()
     * on it.
     */
    public static MembersInjector<HomeBottomSheetFragment> create(
            Provider<MapManager> mapManagerProvider,
            Provider<MapAnalyticsManager> mapAnalyticsManagerProvider,
            Provider<UIAnalyticsManager> uiAnalyticsManagerProvider,
            Provider<LoggerContract> loggerProvider,
            Provider<CheckTripLocationPresenter> tripLocationPresenterProvider,
            Provider<LocationAnalyticsManager> locationAnalyticsManagerProvider,
            Provider<HomeBottomSheetPresenter> presenterProvider,
            Provider<AppModuleRouter> appModuleRouterProvider,
            Provider<AppLocationManager> appLocationManagerProvider,
            Provider<LocalBroadcastManager> localBroadcastManagerProvider,
            Provider<SparkLinkManager> sparkLinkManagerProvider
    ) {
        return new HomeBottomSheetFragment_MembersInjector(mapManagerProvider,
                mapAnalyticsManagerProvider, uiAnalyticsManagerProvider, loggerProvider,
                tripLocationPresenterProvider, locationAnalyticsManagerProvider,
                presenterProvider, appModuleRouterProvider, appLocationManagerProvider,
                localBroadcastManagerProvider, sparkLinkManagerProvider);
    }

    /**
     * Each static setter writes directly to a fragment field, which compiles only because those
     * fields are reachable from this package; the setters overwrite any earlier value and do not
     * check for null.
     */
    public static void injectAppLocationManager(HomeBottomSheetFragment instance,
                                                AppLocationManager appLocationManager) {
        instance.appLocationManager = appLocationManager;
    }

    public static void injectAppModuleRouter(HomeBottomSheetFragment instance,
                                             AppModuleRouter appModuleRouter) {
        instance.appModuleRouter = appModuleRouter;
    }

    public static void injectLocalBroadcastManager(HomeBottomSheetFragment instance,
                                                   LocalBroadcastManager localBroadcastManager) {
        instance.localBroadcastManager = localBroadcastManager;
    }

    /**
     * injectMembers calls this first among the class's own setters, right after the trip-location
     * values are in place.
     */
    public static void injectPresenter(HomeBottomSheetFragment instance, HomeBottomSheetPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectSparkLinkManager(HomeBottomSheetFragment instance, SparkLinkManager sparkLinkManager) {
        // Last assignment made by injectMembers; once it returns, all eleven injected fields hold
        // the values obtained in that call.
        instance.sparkLinkManager = sparkLinkManager;
    }
}
