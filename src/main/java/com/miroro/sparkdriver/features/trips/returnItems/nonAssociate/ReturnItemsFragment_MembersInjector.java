/*
 * Fills the injectable fields of a ReturnItemsFragment for Dagger from seven providers.
 * injectMembers first sets the map manager, map analytics manager, UI analytics manager and logger
 * through the BaseFragment injector. It then sets the trip location presenter and location
 * analytics manager through the CheckTripLocationFragment injector, and last sets the
 * ReturnItemsPresenter through injectPresenter. The create method only stores the providers.
 */
package com.miroro.sparkdriver.features.trips.returnItems.nonAssociate;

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

public final class ReturnItemsFragment_MembersInjector implements MembersInjector<ReturnItemsFragment> {
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<LocationAnalyticsManager> locationAnalyticsManagerProvider;
    private final Provider<MapAnalyticsManager> mapAnalyticsManagerProvider;
    private final Provider<MapManager> mapManagerProvider;
    private final Provider<ReturnItemsPresenter> presenterProvider;
    private final Provider<CheckTripLocationPresenter> tripLocationPresenterProvider;
    private final Provider<UIAnalyticsManager> uiAnalyticsManagerProvider;

    /**
     * Parameter order, map manager first and return items presenter last, is the order create
     * forwards and callers must keep; the fields are only declared alphabetically.
     */
    public ReturnItemsFragment_MembersInjector(Provider<MapManager> provider, Provider<MapAnalyticsManager> provider2, Provider<UIAnalyticsManager> provider3, Provider<LoggerContract> provider4, Provider<CheckTripLocationPresenter> provider5, Provider<LocationAnalyticsManager> provider6, Provider<ReturnItemsPresenter> provider7) {
        this.mapManagerProvider = provider;
        this.mapAnalyticsManagerProvider = provider2;
        this.uiAnalyticsManagerProvider = provider3;
        this.loggerProvider = provider4;
        this.tripLocationPresenterProvider = provider5;
        this.locationAnalyticsManagerProvider = provider6;
        this.presenterProvider = provider7;
    }

    @Override
    public void injectMembers(ReturnItemsFragment returnItemsFragment) {
        // Each provider is read at injection time, once per injectMembers call, so injecting two
        // fragments fetches every dependency twice. The base and location injectors are reused
        // rather than repeating their assignments here.
        BaseFragment_MembersInjector.injectMapManager(returnItemsFragment, this.mapManagerProvider.get());
        BaseFragment_MembersInjector.injectMapAnalyticsManager(returnItemsFragment, this.mapAnalyticsManagerProvider.get());
        BaseFragment_MembersInjector.injectUiAnalyticsManager(returnItemsFragment, this.uiAnalyticsManagerProvider.get());
        BaseFragment_MembersInjector.injectLogger(returnItemsFragment, this.loggerProvider.get());
        CheckTripLocationFragment_MembersInjector.injectTripLocationPresenter(returnItemsFragment, this.tripLocationPresenterProvider.get());
        CheckTripLocationFragment_MembersInjector.injectLocationAnalyticsManager(returnItemsFragment, this.locationAnalyticsManagerProvider.get());
        // The presenter is the only field this class assigns itself; all the others go through the
        // BaseFragment and CheckTripLocationFragment injectors.
        injectPresenter(returnItemsFragment, this.presenterProvider.get());
    }

    public static MembersInjector<ReturnItemsFragment> create(Provider<MapManager> provider, Provider<MapAnalyticsManager> provider2, Provider<UIAnalyticsManager> provider3, Provider<LoggerContract> provider4, Provider<CheckTripLocationPresenter> provider5, Provider<LocationAnalyticsManager> provider6, Provider<ReturnItemsPresenter> provider7) {
        return new ReturnItemsFragment_MembersInjector(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    /**
     * Writes the field directly, so presenter must stay visible to this package and non-final;
     * calling this again simply replaces the earlier presenter.
     */
    public static void injectPresenter(ReturnItemsFragment returnItemsFragment, ReturnItemsPresenter returnItemsPresenter) {
        returnItemsFragment.presenter = returnItemsPresenter;
    }
}
