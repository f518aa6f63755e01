/*
 * Fills a SelectReasonActivity's injectable fields from three providers, asking each provider for
 * a value on every injectMembers call. The logger and UI analytics manager are set through
 * BaseActivity_MembersInjector's static helpers, and the presenter is set directly by this class.
 */
package com.miroro.sparkdriver.features.trips.reject.associate.selectReason;

import com.miroro.sparkdriver.analytics.UIAnalyticsManager;
import com.miroro.sparkdriver.ui.BaseActivity_MembersInjector;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectReasonActivity_MembersInjector implements MembersInjector<SelectReasonActivity> {
    private final Provider<SelectReasonPresenter> presenterProvider;
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<UIAnalyticsManager> uiAnalyticsManagerProvider;

    /**
     * The parameter order (logger, analytics, presenter) differs from the field order, and create
     * passes its arguments in that same order, so any caller must keep it.
     */
    public SelectReasonActivity_MembersInjector(Provider<LoggerContract> loggerProvider, Provider<UIAnalyticsManager> uiAnalyticsManagerProvider, Provider<SelectReasonPresenter> presenterProvider) {
        this.loggerProvider = loggerProvider;
        this.uiAnalyticsManagerProvider = uiAnalyticsManagerProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SelectReasonActivity> create(Provider<LoggerContract> loggerProvider, Provider<UIAnalyticsManager> uiAnalyticsManagerProvider, Provider<SelectReasonPresenter> presenterProvider) {
        return new SelectReasonActivity_MembersInjector(loggerProvider, uiAnalyticsManagerProvider, presenterProvider);
    }

    @Override
    public void injectMembers(SelectReasonActivity instance) {
        // The base activity's fields are filled before the presenter field.
        BaseActivity_MembersInjector.injectLogger(instance, loggerProvider.get());
        BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uiAnalyticsManagerProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Static, so it can set the presenter on an instance without a provider; it assigns whatever
     * is passed, including null.
     */
    public static void injectPresenter(SelectReasonActivity instance, SelectReasonPresenter presenter) {
        instance.presenter = presenter;
    }
}
