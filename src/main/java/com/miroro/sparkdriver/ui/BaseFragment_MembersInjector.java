/*
 * Fills four fields of a BaseFragment (map manager, map analytics, UI analytics and logger) from
 * providers held since construction. injectMembers pulls a value from each provider in that order
 * and writes it through a matching public static setter. CheckTripLocationFragment_MembersInjector
 * reuses these setters for its subclass, so their signatures are shared with it.
 */
package com.miroro.sparkdriver.ui;

import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.analytics.MapAnalyticsManager;
import com.miroro.sparkdriver.analytics.UIAnalyticsManager;
import com.miroro.sparkdriver.common.MapManager;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector<VB extends ViewBinding> implements MembersInjector<BaseFragment<VB>> {
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<MapAnalyticsManager> mapAnalyticsManagerProvider;
    private final Provider<MapManager> mapManagerProvider;
    private final Provider<UIAnalyticsManager> uiAnalyticsManagerProvider;

    /**
     * Parameter order is map manager, map analytics, UI analytics, logger, which differs from the
     * field declaration order; create and the first four parameters of
     * CheckTripLocationFragment_MembersInjector follow the same sequence.
     */
    public BaseFragment_MembersInjector(Provider<MapManager> provider, Provider<MapAnalyticsManager> provider2, Provider<UIAnalyticsManager> provider3, Provider<LoggerContract> provider4) {
        this.mapManagerProvider = provider;
        this.mapAnalyticsManagerProvider = provider2;
        this.uiAnalyticsManagerProvider = provider3;
        this.loggerProvider = provider4;
    }

    public static <VB extends ViewBinding> MembersInjector<BaseFragment<VB>> create(Provider<MapManager> provider, Provider<MapAnalyticsManager> provider2, Provider<UIAnalyticsManager> provider3, Provider<LoggerContract> provider4) {
        return new BaseFragment_MembersInjector(provider, provider2, provider3, provider4);
    }

    /**
     * Setters run in constructor-parameter order; none reads another field, so the order only
     * decides when each provider is queried.
     */
    public void injectMembers(BaseFragment<VB> baseFragment) {
        injectMapManager(baseFragment, this.mapManagerProvider.get());
        injectMapAnalyticsManager(baseFragment, this.mapAnalyticsManagerProvider.get());
        injectUiAnalyticsManager(baseFragment, this.uiAnalyticsManagerProvider.get());
        injectLogger(baseFragment, this.loggerProvider.get());
    }

    /**
     * Plain field write with no null check; a null from the provider is stored as is.
     */
    public static <VB extends ViewBinding> void injectMapManager(BaseFragment<VB> baseFragment, MapManager mapManager) {
        baseFragment.mapManager = mapManager;
    }

    public static <VB extends ViewBinding> void injectMapAnalyticsManager(BaseFragment<VB> baseFragment, MapAnalyticsManager mapAnalyticsManager) {
        baseFragment.mapAnalyticsManager = mapAnalyticsManager;
    }

    public static <VB extends ViewBinding> void injectUiAnalyticsManager(BaseFragment<VB> baseFragment, UIAnalyticsManager uIAnalyticsManager) {
        baseFragment.uiAnalyticsManager = uIAnalyticsManager;
    }

    public static <VB extends ViewBinding> void injectLogger(BaseFragment<VB> baseFragment, LoggerContract loggerContract) {
        baseFragment.logger = loggerContract;
    }
}
