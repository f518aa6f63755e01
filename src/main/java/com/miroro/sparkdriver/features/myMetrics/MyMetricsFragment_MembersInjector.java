/*
 * Fills a MyMetricsFragment's injected fields from Dagger providers. The four base-fragment
 * dependencies are set through BaseFragment_MembersInjector, then the fragment's own presenter
 * field is set. The constructor and create only store providers, and nothing is resolved until
 * injectMembers runs. Each injectMembers call asks every provider again, so whether instances are
 * shared depends on how those providers are scoped.
 */
package com.miroro.sparkdriver.features.myMetrics;

import com.miroro.sparkdriver.analytics.MapAnalyticsManager;
import com.miroro.sparkdriver.analytics.UIAnalyticsManager;
import com.miroro.sparkdriver.common.MapManager;
import com.miroro.sparkdriver.ui.BaseFragment_MembersInjector;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyMetricsFragment_MembersInjector implements MembersInjector<MyMetricsFragment> {
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<MapAnalyticsManager> mapAnalyticsManagerProvider;
    private final Provider<MapManager> mapManagerProvider;
    private final Provider<MyMetricsPresenter> presenterProvider;
    private final Provider<UIAnalyticsManager> uiAnalyticsManagerProvider;

    /**
     * The parameter order (map manager, map analytics, UI analytics, logger, presenter) differs
     * from the alphabetical field order, and callers must follow the parameter order.
     */
    public MyMetricsFragment_MembersInjector(Provider<MapManager> mapManager, Provider<MapAnalyticsManager> mapAnalyticsManager, Provider<UIAnalyticsManager> uiAnalyticsManager, Provider<LoggerContract> logger, Provider<MyMetricsPresenter> presenter) {
        this.mapManagerProvider = mapManager;
        this.mapAnalyticsManagerProvider = mapAnalyticsManager;
        this.uiAnalyticsManagerProvider = uiAnalyticsManager;
        this.loggerProvider = logger;
        this.presenterProvider = presenter;
    }

    public static MembersInjector<MyMetricsFragment> create(Provider<MapManager> mapManager, Provider<MapAnalyticsManager> mapAnalyticsManager, Provider<UIAnalyticsManager> uiAnalyticsManager, Provider<LoggerContract> logger, Provider<MyMetricsPresenter> presenter) {
        return new MyMetricsFragment_MembersInjector(mapManager, mapAnalyticsManager, uiAnalyticsManager, logger, presenter);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(MyMetricsFragment myMetricsFragment) {
        // The four base-class fields are filled first, then injectPresenter sets the subclass
        // field; a provider that throws stops injection partway, leaving later fields unset.
        BaseFragment_MembersInjector.injectMapManager(myMetricsFragment, this.mapManagerProvider.get());
        BaseFragment_MembersInjector.injectMapAnalyticsManager(myMetricsFragment, this.mapAnalyticsManagerProvider.get());
        BaseFragment_MembersInjector.injectUiAnalyticsManager(myMetricsFragment, this.uiAnalyticsManagerProvider.get());
        BaseFragment_MembersInjector.injectLogger(myMetricsFragment, this.loggerProvider.get());
        injectPresenter(myMetricsFragment, this.presenterProvider.get());
    }

    /**
     * Writes the field directly, so it needs package access to presenter. Being static, it can be
     * called with an already-built presenter without any provider.
     */
    public static void injectPresenter(MyMetricsFragment myMetricsFragment, MyMetricsPresenter presenter) {
        myMetricsFragment.presenter = presenter;
    }
}
