/*
 * Fills the presenter, logger and analytics fields of an EnterCodeActivity from Dagger providers
 * after the activity has been created elsewhere.
 */
package com.miroro.sparkdriver.features.login.enter_code;

import com.miroro.sparkdriver.analytics.UIAnalyticsManager;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnterCodeActivity_MembersInjector implements MembersInjector<EnterCodeActivity> {
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<EnterCodePresenter> presenterProvider;
    private final Provider<UIAnalyticsManager> uiAnalyticsManagerProvider;

    /**
     * The parameter order differs from the field order; create passes its arguments in the same
     * order of presenter, logger and analytics.
     */
    public EnterCodeActivity_MembersInjector(Provider<EnterCodePresenter> presenterProvider, Provider<LoggerContract> loggerProvider, Provider<UIAnalyticsManager> uiAnalyticsManagerProvider) {
        this.presenterProvider = presenterProvider;
        this.loggerProvider = loggerProvider;
        this.uiAnalyticsManagerProvider = uiAnalyticsManagerProvider;
    }

    public static MembersInjector<EnterCodeActivity> create(Provider<EnterCodePresenter> presenterProvider, Provider<LoggerContract> loggerProvider, Provider<UIAnalyticsManager> uiAnalyticsManagerProvider) {
        return new EnterCodeActivity_MembersInjector(presenterProvider, loggerProvider, uiAnalyticsManagerProvider);
    }

    /**
     * Resolves each provider once per call, in the order presenter, logger, analytics, so
     * injecting the same activity twice overwrites all three fields with whatever the providers
     * return at that time.
     */
    public void injectMembers(EnterCodeActivity instance) {
        injectPresenter(instance, this.presenterProvider.get());
        injectLogger(instance, this.loggerProvider.get());
        injectUiAnalyticsManager(instance, this.uiAnalyticsManagerProvider.get());
    }

    /**
     * Writes the field directly, which requires it to be non-private and visible from this
     * package; the static form lets a caller set one field without going through the providers.
     */
    public static void injectPresenter(EnterCodeActivity instance, EnterCodePresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectLogger(EnterCodeActivity instance, LoggerContract logger) {
        instance.logger = logger;
    }

    public static void injectUiAnalyticsManager(EnterCodeActivity instance, UIAnalyticsManager uiAnalyticsManager) {
        instance.uiAnalyticsManager = uiAnalyticsManager;
    }
}
