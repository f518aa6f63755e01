/*
 * Fills a ScanPickupItemsFragment from seven providers, walking from the BaseFragment fields
 * through the CheckTripLocationFragment fields to the fragment's own presenter. The constructor
 * and create take the providers in the same order, which differs from the order the fields are
 * declared in. Each injectMembers call resolves every provider with get and passes each value to a
 * static helper of the matching injector, ending with injectPresenter.
 */
package com.miroro.sparkdriver.features.trips.scanLoad.ui.scanPickupItem;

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

public final class ScanPickupItemsFragment_MembersInjector implements MembersInjector<ScanPickupItemsFragment> {
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<MapAnalyticsManager> mapAnalyticsManagerProvider;
    private final Provider<MapManager> mapManagerProvider;
    private final Provider<ScanPickupItemsPresenter> presenterProvider;
    /**
     * Despite its name this supplies a LocationAnalyticsManager, handed to
     * CheckTripLocationFragment_MembersInjector.injectLocationAnalyticsManager.
     */
    private final Provider<LocationAnalyticsManager> scanPickupItemsAnalyticsProvider;
    private final Provider<UIAnalyticsManager> uiAnalyticsManagerProvider;
    /**
     * Feeds injectTripLocationPresenter, the CheckTripLocationFragment presenter, not the
     * fragment's own presenter field.
     */
    private final Provider<CheckTripLocationPresenter> updateCurrentTripLocationPresenterProvider;

    /**
     * Arguments are matched by position: map manager, map analytics, UI analytics, logger,
     * trip-location presenter, location analytics, presenter; swapping two providers of the same
     * type would compile but fill the wrong field.
     */
    public ScanPickupItemsFragment_MembersInjector(Provider<MapManager> mapManagerProvider, Provider<MapAnalyticsManager> mapAnalyticsManagerProvider, Provider<UIAnalyticsManager> uiAnalyticsManagerProvider, Provider<LoggerContract> loggerProvider, Provider<CheckTripLocationPresenter> updateCurrentTripLocationPresenterProvider, Provider<LocationAnalyticsManager> scanPickupItemsAnalyticsProvider, Provider<ScanPickupItemsPresenter> presenterProvider) {
        this.mapManagerProvider = mapManagerProvider;
        this.mapAnalyticsManagerProvider = mapAnalyticsManagerProvider;
        this.uiAnalyticsManagerProvider = uiAnalyticsManagerProvider;
        this.loggerProvider = loggerProvider;
        this.updateCurrentTripLocationPresenterProvider = updateCurrentTripLocationPresenterProvider;
        this.scanPickupItemsAnalyticsProvider = scanPickupItemsAnalyticsProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ScanPickupItemsFragment> create(Provider<MapManager> mapManagerProvider, Provider<MapAnalyticsManager> mapAnalyticsManagerProvider, Provider<UIAnalyticsManager> uiAnalyticsManagerProvider, Provider<LoggerContract> loggerProvider, Provider<CheckTripLocationPresenter> updateCurrentTripLocationPresenterProvider, Provider<LocationAnalyticsManager> scanPickupItemsAnalyticsProvider, Provider<ScanPickupItemsPresenter> presenterProvider) {
        return new ScanPickupItemsFragment_MembersInjector(mapManagerProvider, mapAnalyticsManagerProvider, uiAnalyticsManagerProvider, loggerProvider, updateCurrentTripLocationPresenterProvider, scanPickupItemsAnalyticsProvider, presenterProvider);
    }

    /**
     * The four BaseFragment fields are set first, then the two CheckTripLocationFragment ones, and
     * the own presenter last, so every inherited field is assigned before the subclass field.
     */
    public void injectMembers(ScanPickupItemsFragment instance) {
        BaseFragment_MembersInjector.injectMapManager(instance, this.mapManagerProvider.get());
        BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, this.mapAnalyticsManagerProvider.get());
        BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, this.uiAnalyticsManagerProvider.get());
        BaseFragment_MembersInjector.injectLogger(instance, this.loggerProvider.get());
        CheckTripLocationFragment_MembersInjector.injectTripLocationPresenter(instance, this.updateCurrentTripLocationPresenterProvider.get());
        CheckTripLocationFragment_MembersInjector.injectLocationAnalyticsManager(instance, this.scanPickupItemsAnalyticsProvider.get());
        injectPresenter(instance, this.presenterProvider.get());
    }

    /**
     * Static, so the presenter can be set directly without providers; the value is stored as given
     * and overwrites any earlier one.
     */
    public static void injectPresenter(ScanPickupItemsFragment instance, ScanPickupItemsPresenter presenter) {
        instance.presenter = presenter;
    }
}
