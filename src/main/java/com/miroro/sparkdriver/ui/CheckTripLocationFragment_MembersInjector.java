/*
 * Injects a CheckTripLocationFragment with six values: four fields it inherits from BaseFragment
 * and two of its own, a trip location presenter and a location analytics manager. The six
 * providers are stored at construction and only queried inside injectMembers. That method writes
 * the inherited fields through the static setters of BaseFragment_MembersInjector, then its own
 * fields through the setters defined here. The type parameter T is the fragment's view binding
 * type.
 */
package com.miroro.sparkdriver.ui;

import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.analytics.LocationAnalyticsManager;
import com.miroro.sparkdriver.analytics.MapAnalyticsManager;
import com.miroro.sparkdriver.analytics.UIAnalyticsManager;
import com.miroro.sparkdriver.common.MapManager;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckTripLocationFragment_MembersInjector<T extends ViewBinding> implements MembersInjector<CheckTripLocationFragment<T>> {
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<LocationAnalyticsManager> locationAnalyticsManagerProvider;
    private final Provider<MapAnalyticsManager> mapAnalyticsManagerProvider;
    private final Provider<MapManager> mapManagerProvider;
    private final Provider<CheckTripLocationPresenter> tripLocationPresenterProvider;
    private final Provider<UIAnalyticsManager> uiAnalyticsManagerProvider;

    /**
     * The first four parameters follow the order of BaseFragment_MembersInjector, map manager
     * through logger; the presenter and location analytics providers come fifth and sixth, so
     * callers must keep that sequence when wiring.
     */
    public CheckTripLocationFragment_MembersInjector(Provider<MapManager> provider, Provider<MapAnalyticsManager> provider2, Provider<UIAnalyticsManager> provider3, Provider<LoggerContract> provider4, Provider<CheckTripLocationPresenter> provider5, Provider<LocationAnalyticsManager> provider6) {
        this.mapManagerProvider = provider;
        this.mapAnalyticsManagerProvider = provider2;
        this.uiAnalyticsManagerProvider = provider3;
        this.loggerProvider = provider4;
        this.tripLocationPresenterProvider = provider5;
        this.locationAnalyticsManagerProvider = provider6;
    }

    public static <T extends ViewBinding> MembersInjector<CheckTripLocationFragment<T>> create(Provider<MapManager> provider, Provider<MapAnalyticsManager> provider2, Provider<UIAnalyticsManager> provider3, Provider<LoggerContract> provider4, Provider<CheckTripLocationPresenter> provider5, Provider<LocationAnalyticsManager> provider6) {
        return new CheckTripLocationFragment_MembersInjector(provider, provider2, provider3, provider4, provider5, provider6);
    }

    /**
     * Each of the six providers is queried once per call, in constructor order, and every value is
     * written without a null check.
     */
    public void injectMembers(CheckTripLocationFragment<T> checkTripLocationFragment) {
        BaseFragment_MembersInjector.injectMapManager(checkTripLocationFragment, this.mapManagerProvider.get());
        BaseFragment_MembersInjector.injectMapAnalyticsManager(checkTripLocationFragment, this.mapAnalyticsManagerProvider.get());
        BaseFragment_MembersInjector.injectUiAnalyticsManager(checkTripLocationFragment, this.uiAnalyticsManagerProvider.get());
        BaseFragment_MembersInjector.injectLogger(checkTripLocationFragment, this.loggerProvider.get());
        injectTripLocationPresenter(checkTripLocationFragment, this.tripLocationPresenterProvider.get());
        injectLocationAnalyticsManager(checkTripLocationFragment, this.locationAnalyticsManagerProvider.get());
    }

    /**
     * Shares the presenter type with CheckTripLocationActivity_MembersInjector; which instance
     * arrives depends only on the provider supplied, such as CheckTripLocationPresenter_Factory,
     * which builds a new presenter on each get().
     */
    public static <T extends ViewBinding> void injectTripLocationPresenter(CheckTripLocationFragment<T> checkTripLocationFragment, CheckTripLocationPresenter checkTripLocationPresenter) {
        checkTripLocationFragment.tripLocationPresenter = checkTripLocationPresenter;
    }

    public static <T extends ViewBinding> void injectLocationAnalyticsManager(CheckTripLocationFragment<T> checkTripLocationFragment, LocationAnalyticsManager locationAnalyticsManager) {
        checkTripLocationFragment.locationAnalyticsManager = locationAnalyticsManager;
    }
}
