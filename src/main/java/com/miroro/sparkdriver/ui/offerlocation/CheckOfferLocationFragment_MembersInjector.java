/*
 * Fills the injectable fields of a CheckOfferLocationFragment from six Dagger providers.
 * injectMembers first hands the map manager, map analytics, UI analytics and logger to the
 * BaseFragment_MembersInjector helpers, then sets the fragment's own presenter and location
 * analytics fields through the static inject methods below. Each injectMembers call asks every
 * provider again, so whether two fragments share an instance depends on how the providers are
 * scoped. The ViewBinding type parameter is only passed through.
 */
package com.miroro.sparkdriver.ui.offerlocation;

import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.analytics.LocationAnalyticsManager;
import com.miroro.sparkdriver.analytics.MapAnalyticsManager;
import com.miroro.sparkdriver.analytics.UIAnalyticsManager;
import com.miroro.sparkdriver.common.MapManager;
import com.miroro.sparkdriver.ui.BaseFragment_MembersInjector;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckOfferLocationFragment_MembersInjector<VB extends ViewBinding> implements MembersInjector<CheckOfferLocationFragment<VB>> {
    /**
     * Providers are held rather than resolved here, so nothing is created until injectMembers
     * runs.
     */
    private final Provider<LocationAnalyticsManager> locationAnalyticsManagerProvider;
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<MapAnalyticsManager> mapAnalyticsManagerProvider;
    private final Provider<MapManager> mapManagerProvider;
    private final Provider<CheckOfferLocationPresenter> tripLocationPresenterProvider;
    private final Provider<UIAnalyticsManager> uiAnalyticsManagerProvider;

    /**
     * Arguments come in base-fragment-first order, which differs from the alphabetical field
     * order; create takes them in the same order.
     */
    public CheckOfferLocationFragment_MembersInjector(Provider<MapManager> mapManagerProvider, Provider<MapAnalyticsManager> mapAnalyticsManagerProvider2, Provider<UIAnalyticsManager> uiAnalyticsManagerProvider2, Provider<LoggerContract> loggerProvider2, Provider<CheckOfferLocationPresenter> tripLocationPresenterProvider2, Provider<LocationAnalyticsManager> locationAnalyticsManagerProvider2) {
        this.mapManagerProvider = mapManagerProvider;
        this.mapAnalyticsManagerProvider = mapAnalyticsManagerProvider2;
        this.uiAnalyticsManagerProvider = uiAnalyticsManagerProvider2;
        this.loggerProvider = loggerProvider2;
        this.tripLocationPresenterProvider = tripLocationPresenterProvider2;
        this.locationAnalyticsManagerProvider = locationAnalyticsManagerProvider2;
    }

    public static <VB extends ViewBinding> MembersInjector<CheckOfferLocationFragment<VB>> create(Provider<MapManager> mapManagerProvider2, Provider<MapAnalyticsManager> mapAnalyticsManagerProvider2, Provider<UIAnalyticsManager> uiAnalyticsManagerProvider2, Provider<LoggerContract> loggerProvider2, Provider<CheckOfferLocationPresenter> tripLocationPresenterProvider2, Provider<LocationAnalyticsManager> locationAnalyticsManagerProvider2) {
        return new CheckOfferLocationFragment_MembersInjector<>(mapManagerProvider2, mapAnalyticsManagerProvider2, uiAnalyticsManagerProvider2, loggerProvider2, tripLocationPresenterProvider2, locationAnalyticsManagerProvider2);
    }

    /**
     * Base-fragment members are set before the subclass's own fields, in the order the constructor
     * takes them. No value is checked for null, so a provider that returns null leaves that field
     * null.
     */
    public void injectMembers(CheckOfferLocationFragment<VB> checkOfferLocationFragment) {
        BaseFragment_MembersInjector.injectMapManager(checkOfferLocationFragment, this.mapManagerProvider.get());
        BaseFragment_MembersInjector.injectMapAnalyticsManager(checkOfferLocationFragment, this.mapAnalyticsManagerProvider.get());
        BaseFragment_MembersInjector.injectUiAnalyticsManager(checkOfferLocationFragment, this.uiAnalyticsManagerProvider.get());
        BaseFragment_MembersInjector.injectLogger(checkOfferLocationFragment, this.loggerProvider.get());
        injectTripLocationPresenter(checkOfferLocationFragment, this.tripLocationPresenterProvider.get());
        injectLocationAnalyticsManager(checkOfferLocationFragment, this.locationAnalyticsManagerProvider.get());
    }

    /**
     * Writes the field directly, so tripLocationPresenter, like locationAnalyticsManager below,
     * must stay visible from this package. Being static, it lets a component set one field without
     * building the injector.
     */
    public static <VB extends ViewBinding> void injectTripLocationPresenter(CheckOfferLocationFragment<VB> checkOfferLocationFragment, CheckOfferLocationPresenter checkOfferLocationPresenter) {
        checkOfferLocationFragment.tripLocationPresenter = checkOfferLocationPresenter;
    }

    public static <VB extends ViewBinding> void injectLocationAnalyticsManager(CheckOfferLocationFragment<VB> checkOfferLocationFragment, LocationAnalyticsManager locationAnalyticsManager) {
        checkOfferLocationFragment.locationAnalyticsManager = locationAnalyticsManager;
    }
}
