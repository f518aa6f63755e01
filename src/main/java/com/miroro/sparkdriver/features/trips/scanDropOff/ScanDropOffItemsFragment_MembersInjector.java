/*
 * Fills the injectable fields of a ScanDropOffItemsFragment from seven Dagger providers. create
 * builds the injector, and each injectMembers call calls get on every provider. It writes the map,
 * analytics and logger fields through BaseFragment_MembersInjector, then the location fields
 * through CheckTripLocationFragment_MembersInjector, and finally sets the presenter directly.
 * Whether later calls receive the same objects depends on how each provider is bound, not on this
 * class.
 */
package com.miroro.sparkdriver.features.trips.scanDropOff;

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

public final class ScanDropOffItemsFragment_MembersInjector implements MembersInjector<ScanDropOffItemsFragment> {
    private final Provider<MapManager> mapManagerProvider;
    private final Provider<MapAnalyticsManager> mapAnalyticsManagerProvider;
    private final Provider<UIAnalyticsManager> uiAnalyticsManagerProvider;
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<CheckTripLocationPresenter> tripLocationPresenterProvider;
    private final Provider<LocationAnalyticsManager> locationAnalyticsManagerProvider;
    /**
     * The only dependency set by this injector itself; the other six are written through the
     * BaseFragment and CheckTripLocationFragment injectors.
     */
    private final Provider<ScanDropOffItemsPresenter> presenterProvider;

    @Override
    public void injectMembers(ScanDropOffItemsFragment instance) {
        // Base fields are written first, then location fields, then the presenter, so every other
        // field is filled before the presenter is set. A provider that throws stops injection
        // partway and leaves the later fields unset.
        BaseFragment_MembersInjector.injectMapManager(instance, mapManagerProvider.get());
        BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManagerProvider.get());
        BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uiAnalyticsManagerProvider.get());
        BaseFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
        CheckTripLocationFragment_MembersInjector.injectTripLocationPresenter(instance, tripLocationPresenterProvider.get());
        CheckTripLocationFragment_MembersInjector.injectLocationAnalyticsManager(instance, locationAnalyticsManagerProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Parameters follow the same order as the fields and as create. Adding a dependency means
     * changing all three together with injectMembers.
     */
    public ScanDropOffItemsFragment_MembersInjector(Provider<MapManager> mapManagerProvider, Provider<MapAnalyticsManager> mapAnalyticsManagerProvider, Provider<UIAnalyticsManager> uiAnalyticsManagerProvider, Provider<LoggerContract> loggerProvider, Provider<CheckTripLocationPresenter> tripLocationPresenterProvider, Provider<LocationAnalyticsManager> locationAnalyticsManagerProvider, Provider<ScanDropOffItemsPresenter> presenterProvider) {
        this.mapManagerProvider = mapManagerProvider;
        this.mapAnalyticsManagerProvider = mapAnalyticsManagerProvider;
        this.uiAnalyticsManagerProvider = uiAnalyticsManagerProvider;
        this.loggerProvider = loggerProvider;
        this.tripLocationPresenterProvider = tripLocationPresenterProvider;
        this.locationAnalyticsManagerProvider = locationAnalyticsManagerProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ScanDropOffItemsFragment> create(Provider<MapManager> mapManagerProvider, Provider<MapAnalyticsManager> mapAnalyticsManagerProvider, Provider<UIAnalyticsManager> uiAnalyticsManagerProvider, Provider<LoggerContract> loggerProvider, Provider<CheckTripLocationPresenter> tripLocationPresenterProvider, Provider<LocationAnalyticsManager> locationAnalyticsManagerProvider, Provider<ScanDropOffItemsPresenter> presenterProvider) {
        return new ScanDropOffItemsFragment_MembersInjector(mapManagerProvider, mapAnalyticsManagerProvider, uiAnalyticsManagerProvider, loggerProvider, tripLocationPresenterProvider, locationAnalyticsManagerProvider, presenterProvider);
    }

    /**
     * Writes the field directly, so presenter must stay visible to this package. It can be called
     * on its own to set only the presenter without touching the other six fields.
     */
    public static void injectPresenter(ScanDropOffItemsFragment instance, ScanDropOffItemsPresenter presenter) {
        instance.presenter = presenter;
    }
}
