/*
 * Dagger members injector that fills an OrdersToPickupFragment's fields from nine providers.
 * injectMembers first sets the four fields that BaseFragment's injector handles and then the two
 * that CheckTripLocationFragment's injector handles, using those injectors' static helpers. It
 * then sets the fragment's own presenter, trip analytics manager and broadcast manager. Each
 * provider is asked for a value once per injectMembers call, and each field is overwritten on
 * every call.
 */
package com.miroro.sparkdriver.features.trips.orderToPickup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.miroro.sparkdriver.analytics.LocationAnalyticsManager;
import com.miroro.sparkdriver.analytics.MapAnalyticsManager;
import com.miroro.sparkdriver.analytics.TripAnalyticsManager;
import com.miroro.sparkdriver.analytics.UIAnalyticsManager;
import com.miroro.sparkdriver.common.MapManager;
import com.miroro.sparkdriver.ui.BaseFragment_MembersInjector;
import com.miroro.sparkdriver.ui.CheckTripLocationFragment_MembersInjector;
import com.miroro.sparkdriver.ui.CheckTripLocationPresenter;
import com.miroro.sparkdriver.util.log.LoggerContract;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class OrdersToPickupFragment_MembersInjector implements MembersInjector<OrdersToPickupFragment> {
    /**
     * The providers are stored in the order the constructor receives them; create and the
     * constructor must keep the same positions, since the first parameter fills the map manager
     * provider and so on down to the ninth.
     */
    private final Provider<MapManager> mapManagerProvider;
    private final Provider<MapAnalyticsManager> mapAnalyticsManagerProvider;
    private final Provider<UIAnalyticsManager> uiAnalyticsManagerProvider;
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<CheckTripLocationPresenter> tripLocationPresenterProvider;
    private final Provider<LocationAnalyticsManager> locationAnalyticsManagerProvider;
    private final Provider<OrdersToPickupPresenter> presenterProvider;
    private final Provider<TripAnalyticsManager> tripAnalyticsManagerProvider;
    private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

    /**
     * Fields handled by BaseFragment's injector are set first and the fragment's own fields last;
     * whether each get returns a fresh or a shared object is up to the provider.
     */
    @Override
    public void injectMembers(OrdersToPickupFragment ordersToPickupFragment) {
        BaseFragment_MembersInjector.injectMapManager(ordersToPickupFragment, this.mapManagerProvider.get());
        BaseFragment_MembersInjector.injectMapAnalyticsManager(ordersToPickupFragment, this.mapAnalyticsManagerProvider.get());
        BaseFragment_MembersInjector.injectUiAnalyticsManager(ordersToPickupFragment, this.uiAnalyticsManagerProvider.get());
        BaseFragment_MembersInjector.injectLogger(ordersToPickupFragment, this.loggerProvider.get());
        CheckTripLocationFragment_MembersInjector.injectTripLocationPresenter(ordersToPickupFragment, this.tripLocationPresenterProvider.get());
        CheckTripLocationFragment_MembersInjector.injectLocationAnalyticsManager(ordersToPickupFragment, this.locationAnalyticsManagerProvider.get());
        // The fragment's own fields go through the public static helpers below, which other code
        // can also call to set one field at a time.
        injectPresenter(ordersToPickupFragment, this.presenterProvider.get());
        injectTripAnalyticsManager(ordersToPickupFragment, this.tripAnalyticsManagerProvider.get());
        injectLocalBroadcastManager(ordersToPickupFragment, this.localBroadcastManagerProvider.get());
    }

    public OrdersToPickupFragment_MembersInjector(Provider<MapManager> provider, Provider<MapAnalyticsManager> provider2, Provider<UIAnalyticsManager> provider3, Provider<LoggerContract> provider4, Provider<CheckTripLocationPresenter> provider5, Provider<LocationAnalyticsManager> provider6, Provider<OrdersToPickupPresenter> provider7, Provider<TripAnalyticsManager> provider8, Provider<LocalBroadcastManager> provider9) {
        this.mapManagerProvider = provider;
        this.mapAnalyticsManagerProvider = provider2;
        this.uiAnalyticsManagerProvider = provider3;
        this.loggerProvider = provider4;
        this.tripLocationPresenterProvider = provider5;
        this.locationAnalyticsManagerProvider = provider6;
        this.presenterProvider = provider7;
        this.tripAnalyticsManagerProvider = provider8;
        this.localBroadcastManagerProvider = provider9;
    }

    /**
     * Builds a new injector on each call, so separate calls give separate instances that hold the
     * same providers.
     */
    public static MembersInjector<OrdersToPickupFragment> create(Provider<MapManager> provider, Provider<MapAnalyticsManager> provider2, Provider<UIAnalyticsManager> provider3, Provider<LoggerContract> provider4, Provider<CheckTripLocationPresenter> provider5, Provider<LocationAnalyticsManager> provider6, Provider<OrdersToPickupPresenter> provider7, Provider<TripAnalyticsManager> provider8, Provider<LocalBroadcastManager> provider9) {
        return new OrdersToPickupFragment_MembersInjector(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9);
    }

    /**
     * These helpers write the fields directly, so the fields must not be private and must be
     * reachable from this package.
     */
    public static void injectLocalBroadcastManager(OrdersToPickupFragment ordersToPickupFragment, LocalBroadcastManager localBroadcastManager) {
        ordersToPickupFragment.localBroadcastManager = localBroadcastManager;
    }

    public static void injectPresenter(OrdersToPickupFragment ordersToPickupFragment, OrdersToPickupPresenter ordersToPickupPresenter) {
        ordersToPickupFragment.presenter = ordersToPickupPresenter;
    }

    public static void injectTripAnalyticsManager(OrdersToPickupFragment ordersToPickupFragment, TripAnalyticsManager tripAnalyticsManager) {
        ordersToPickupFragment.tripAnalyticsManager = tripAnalyticsManager;
    }
}
