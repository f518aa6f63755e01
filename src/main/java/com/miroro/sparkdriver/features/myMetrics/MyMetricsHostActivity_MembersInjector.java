/*
 * Injects a MyMetricsHostActivity in two stages. The logger and UI analytics manager go through
 * BaseActivity_MembersInjector, then the activity's own appModuleRouter field is set. Providers
 * are stored at construction and queried only when injectMembers runs, with each provider asked
 * once per call.
 */
package com.miroro.sparkdriver.features.myMetrics;

import com.miroro.sparkdriver.analytics.UIAnalyticsManager;
import com.miroro.sparkdriver.modules.AppModuleRouter;
import com.miroro.sparkdriver.ui.BaseActivity_MembersInjector;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyMetricsHostActivity_MembersInjector implements MembersInjector<MyMetricsHostActivity> {
    private final Provider<AppModuleRouter> appModuleRouterProvider;
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<UIAnalyticsManager> uiAnalyticsManagerProvider;

    /**
     * The argument order is logger, UI analytics manager, then router; create passes them through
     * unchanged.
     */
    public MyMetricsHostActivity_MembersInjector(Provider<LoggerContract> logger, Provider<UIAnalyticsManager> uiAnalyticsManager, Provider<AppModuleRouter> appModuleRouter) {
        this.loggerProvider = logger;
        this.uiAnalyticsManagerProvider = uiAnalyticsManager;
        this.appModuleRouterProvider = appModuleRouter;
    }

    public static MembersInjector<MyMetricsHostActivity> create(Provider<LoggerContract> logger, Provider<UIAnalyticsManager> uiAnalyticsManager, Provider<AppModuleRouter> appModuleRouter) {
        return new MyMetricsHostActivity_MembersInjector(logger, uiAnalyticsManager, appModuleRouter);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(MyMetricsHostActivity myMetricsHostActivity) {
        BaseActivity_MembersInjector.injectLogger(myMetricsHostActivity, this.loggerProvider.get());
        BaseActivity_MembersInjector.injectUiAnalyticsManager(myMetricsHostActivity, this.uiAnalyticsManagerProvider.get());
        injectAppModuleRouter(myMetricsHostActivity, this.appModuleRouterProvider.get());
    }

    /**
     * A direct field write that can be used on its own with a ready AppModuleRouter. It does no
     * null check, so a null router is stored as given.
     */
    public static void injectAppModuleRouter(MyMetricsHostActivity myMetricsHostActivity, AppModuleRouter appModuleRouter) {
        myMetricsHostActivity.appModuleRouter = appModuleRouter;
    }
}
