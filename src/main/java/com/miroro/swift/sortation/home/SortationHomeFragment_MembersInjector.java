/*
 * Fills the injectable fields of a SortationHomeFragment from five Dagger providers. create builds
 * the injector from the providers. injectMembers then pulls one instance from each provider and
 * assigns the four base-fragment dependencies through BaseFragment_MembersInjector before setting
 * the fragment's own presenter field. Each injectMembers call asks every provider again, so
 * whether the same objects are reused depends on how those providers are scoped.
 */
package com.miroro.swift.sortation.home;

import com.miroro.sparkdriver.analytics.MapAnalyticsManager;
import com.miroro.sparkdriver.analytics.UIAnalyticsManager;
import com.miroro.sparkdriver.common.MapManager;
import com.miroro.sparkdriver.ui.BaseFragment_MembersInjector;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SortationHomeFragment_MembersInjector implements MembersInjector<SortationHomeFragment> {
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<MapAnalyticsManager> mapAnalyticsManagerProvider;
    private final Provider<MapManager> mapManagerProvider;
    private final Provider<SortationHomeTripsPresenter> presenterProvider;
    private final Provider<UIAnalyticsManager> uiAnalyticsManagerProvider;

    /**
     * The parameter order is map manager, map analytics, UI analytics, logger, presenter, and
     * create forwards them in that same order.
     */
    public SortationHomeFragment_MembersInjector(Provider<MapManager> mapManager, Provider<MapAnalyticsManager> mapAnalyticsManager, Provider<UIAnalyticsManager> uiAnalyticsManager, Provider<LoggerContract> logger, Provider<SortationHomeTripsPresenter> presenter) {
        this.mapManagerProvider = mapManager;
        this.mapAnalyticsManagerProvider = mapAnalyticsManager;
        this.uiAnalyticsManagerProvider = uiAnalyticsManager;
        this.loggerProvider = logger;
        this.presenterProvider = presenter;
    }

    /**
     * This method is static, so it can set the presenter on a fragment without an injector
     * instance. It writes the field directly, so that field must be visible from this package.
     */
    public static void injectPresenter(SortationHomeFragment instance, SortationHomeTripsPresenter presenter) {
        instance.presenter = presenter;
    }

    public static MembersInjector<SortationHomeFragment> create(Provider<MapManager> mapManager, Provider<MapAnalyticsManager> mapAnalyticsManager, Provider<UIAnalyticsManager> uiAnalyticsManager, Provider<LoggerContract> logger, Provider<SortationHomeTripsPresenter> presenter) {
        return new SortationHomeFragment_MembersInjector(mapManager, mapAnalyticsManager, uiAnalyticsManager, logger, presenter);
    }

    @Override
    public void injectMembers(SortationHomeFragment instance) {
        // Providers are read at injection time, not when the injector is built. The base-class
        // fields are set before the fragment's own presenter.
        BaseFragment_MembersInjector.injectMapManager(instance, this.mapManagerProvider.get());
        BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, this.mapAnalyticsManagerProvider.get());
        BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, this.uiAnalyticsManagerProvider.get());
        BaseFragment_MembersInjector.injectLogger(instance, this.loggerProvider.get());
        SortationHomeFragment_MembersInjector.injectPresenter(instance, this.presenterProvider.get());
    }
}
