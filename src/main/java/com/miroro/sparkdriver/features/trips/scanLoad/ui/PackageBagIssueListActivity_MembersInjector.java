/*
 * Fills the injectable fields of a PackageBagIssueListActivity from three providers kept since
 * construction. Each injectMembers call asks every provider for a value with get, then hands the
 * logger and analytics manager to the static helpers of BaseActivity_MembersInjector before
 * setting the activity's own presenter field.
 */
package com.miroro.sparkdriver.features.trips.scanLoad.ui;

import com.miroro.sparkdriver.analytics.UIAnalyticsManager;
import com.miroro.sparkdriver.features.trips.scanLoad.PackageBagIssueListPresenter;
import com.miroro.sparkdriver.ui.BaseActivity_MembersInjector;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PackageBagIssueListActivity_MembersInjector implements MembersInjector<PackageBagIssueListActivity> {
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<UIAnalyticsManager> uiAnalyticsManagerProvider;
    private final Provider<PackageBagIssueListPresenter> presenterProvider;

    public PackageBagIssueListActivity_MembersInjector(Provider<LoggerContract> logger, Provider<UIAnalyticsManager> uiAnalyticsManager, Provider<PackageBagIssueListPresenter> presenter) {
        this.loggerProvider = logger;
        this.uiAnalyticsManagerProvider = uiAnalyticsManager;
        this.presenterProvider = presenter;
    }

    public static MembersInjector<PackageBagIssueListActivity> create(Provider<LoggerContract> logger, Provider<UIAnalyticsManager> uiAnalyticsManager, Provider<PackageBagIssueListPresenter> presenter) {
        return new PackageBagIssueListActivity_MembersInjector(logger, uiAnalyticsManager, presenter);
    }

    /**
     * The inherited logger and analytics manager are set before the presenter, so both are already
     * assigned when the presenter lands; a fresh get is made per call, and whether it returns a
     * shared instance depends on the provider's scope.
     */
    public void injectMembers(PackageBagIssueListActivity instance) {
        BaseActivity_MembersInjector.injectLogger(instance, this.loggerProvider.get());
        BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, this.uiAnalyticsManagerProvider.get());
        injectPresenter(instance, this.presenterProvider.get());
    }

    /**
     * Being static, this can set the presenter without an injector or provider; the value is
     * written as given, null included, overwriting any earlier one.
     */
    public static void injectPresenter(PackageBagIssueListActivity instance, PackageBagIssueListPresenter presenter) {
        instance.presenter = presenter;
    }
}
