/*
 * Injects a LoginActivity: the logger and analytics manager go through
 * BaseActivity_MembersInjector, and the presenter is set by this class's own injectPresenter.
 */
package com.miroro.sparkdriver.features.login.login;

import com.miroro.sparkdriver.analytics.UIAnalyticsManager;
import com.miroro.sparkdriver.ui.BaseActivity_MembersInjector;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<LoginPresenter> presenterProvider;
    private final Provider<UIAnalyticsManager> uiAnalyticsManagerProvider;

    /**
     * The parameter order here is logger, analytics, presenter, which matches create but not the
     * field order.
     */
    public LoginActivity_MembersInjector(Provider<LoggerContract> loggerProvider, Provider<UIAnalyticsManager> uiAnalyticsManagerProvider, Provider<LoginPresenter> presenterProvider) {
        this.loggerProvider = loggerProvider;
        this.uiAnalyticsManagerProvider = uiAnalyticsManagerProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<LoginActivity> create(Provider<LoggerContract> loggerProvider, Provider<UIAnalyticsManager> uiAnalyticsManagerProvider, Provider<LoginPresenter> presenterProvider) {
        return new LoginActivity_MembersInjector(loggerProvider, uiAnalyticsManagerProvider, presenterProvider);
    }

    /**
     * The logger and analytics fields are written before the presenter, and each provider is
     * resolved once per injectMembers call.
     */
    public void injectMembers(LoginActivity instance) {
        BaseActivity_MembersInjector.injectLogger(instance, this.loggerProvider.get());
        BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, this.uiAnalyticsManagerProvider.get());
        injectPresenter(instance, this.presenterProvider.get());
    }

    /**
     * Assigns the field directly, so presenter must be visible from this package; a caller can use
     * it alone to swap the presenter without touching the logger and analytics fields.
     */
    public static void injectPresenter(LoginActivity instance, LoginPresenter presenter) {
        instance.presenter = presenter;
    }
}
