/*
 * Fills the injectable members of an already-constructed ReturnOrderItemsFragment. injectMembers
 * resolves seven providers. It first sets the map manager, map and UI analytics, and logger
 * through BaseFragment's helpers, then the trip-location presenter and location analytics through
 * CheckTripLocationFragment's helpers, and finally the fragment's own presenter. Members are
 * applied from the base class down to the fragment itself. create and the constructor only store
 * providers; nothing is resolved until injectMembers runs.
 */
package com.miroro.sparkdriver.features.trips.reject.associate.selectItems;

import com.miroro.sparkdriver.analytics.LocationAnalyticsManager;
import com.miroro.sparkdriver.analytics.MapAnalyticsManager;
import com.miroro.sparkdriver.analytics.UIAnalyticsManager;
import com.miroro.sparkdriver.common.MapManager;
import com.miroro.sparkdriver.ui.BaseFragment_MembersInjector;
import com.miroro.sparkdriver.ui.CheckTripLocationFragment_MembersInjector;
import com.miroro.sparkdriver.ui.CheckTripLocationPresenter;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReturnOrderItemsFragment_MembersInjector implements MembersInjector<ReturnOrderItemsFragment> {
    private final Provider<LocationAnalyticsManager> locationAnalyticsManagerProvider;
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<MapAnalyticsManager> mapAnalyticsManagerProvider;
    private final Provider<MapManager> mapManagerProvider;
    private final Provider<ReturnOrderItemsPresenter> presenterProvider;
    private final Provider<CheckTripLocationPresenter> tripLocationPresenterProvider;
    private final Provider<UIAnalyticsManager> uiAnalyticsManagerProvider;

    /**
     * Parameter order runs from base-class members to the fragment's presenter and differs from
     * the field order; positional callers must match it exactly.
     */
    public ReturnOrderItemsFragment_MembersInjector(Provider<MapManager> mapManagerProvider, Provider<MapAnalyticsManager> mapAnalyticsManagerProvider, Provider<UIAnalyticsManager> uiAnalyticsManagerProvider, Provider<LoggerContract> loggerProvider, Provider<CheckTripLocationPresenter> tripLocationPresenterProvider, Provider<LocationAnalyticsManager> locationAnalyticsManagerProvider, Provider<ReturnOrderItemsPresenter> presenterProvider) {
        this.mapManagerProvider = mapManagerProvider;
        this.mapAnalyticsManagerProvider = mapAnalyticsManagerProvider;
        this.uiAnalyticsManagerProvider = uiAnalyticsManagerProvider;
        this.loggerProvider = loggerProvider;
        this.tripLocationPresenterProvider = tripLocationPresenterProvider;
        this.locationAnalyticsManagerProvider = locationAnalyticsManagerProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ReturnOrderItemsFragment> create(Provider<MapManager> mapManagerProvider, Provider<MapAnalyticsManager> mapAnalyticsManagerProvider, Provider<UIAnalyticsManager> uiAnalyticsManagerProvider, Provider<LoggerContract> loggerProvider, Provider<CheckTripLocationPresenter> tripLocationPresenterProvider, Provider<LocationAnalyticsManager> locationAnalyticsManagerProvider, Provider<ReturnOrderItemsPresenter> presenterProvider) {
        return new ReturnOrderItemsFragment_MembersInjector(mapManagerProvider, mapAnalyticsManagerProvider, uiAnalyticsManagerProvider, loggerProvider, tripLocationPresenterProvider, locationAnalyticsManagerProvider, presenterProvider);
    }

    /**
     * Each call asks every provider again and writes into the given fragment, which must be
     * non-null since each helper assigns fields on it.
     */
    public void injectMembers(ReturnOrderItemsFragment instance) {
        BaseFragment_MembersInjector.injectMapManager(instance, this.mapManagerProvider.get());
        BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, this.mapAnalyticsManagerProvider.get());
        BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, this.uiAnalyticsManagerProvider.get());
        BaseFragment_MembersInjector.injectLogger(instance, this.loggerProvider.get());
        CheckTripLocationFragment_MembersInjector.injectTripLocationPresenter(instance, this.tripLocationPresenterProvider.get());
        CheckTripLocationFragment_MembersInjector.injectLocationAnalyticsManager(instance, this.locationAnalyticsManagerProvider.get());
        // The fragment's own presenter is set last, after every inherited member is in place.
        injectPresenter(instance, this.presenterProvider.get());
    }

    /**
     * Assigns the field directly, so the presenter field must stay accessible from this package;
     * it sets only the presenter and leaves the other members untouched.
     */
    public static void injectPresenter(ReturnOrderItemsFragment instance, ReturnOrderItemsPresenter presenter) {
        instance.presenter = presenter;
    }
}
