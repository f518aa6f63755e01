/*
 * Sets a NotificationsFragment's presenter, logger and analytics manager by assigning its fields
 * directly, so those fields must be visible from this package. injectMembers takes one value from
 * each provider and passes it to the matching static setter. A fragment built elsewhere can also
 * be filled field by field through those setters.
 */
package com.miroro.sparkdriver.features.inapp;

import com.miroro.sparkdriver.analytics.UIAnalyticsManager;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationsFragment_MembersInjector implements MembersInjector<NotificationsFragment> {
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<NotificationsPresenter> presenterProvider;
    private final Provider<UIAnalyticsManager> uiAnalyticsManagerProvider;

    /**
     * Providers are taken in the order presenter, logger, analytics manager. create passes them in
     * that same order, and each is stored under the field for its type.
     */
    public NotificationsFragment_MembersInjector(Provider<NotificationsPresenter> provider, Provider<LoggerContract> provider2, Provider<UIAnalyticsManager> provider3) {
        this.presenterProvider = provider;
        this.loggerProvider = provider2;
        this.uiAnalyticsManagerProvider = provider3;
    }

    /**
     * Every call asks all three providers again. Injecting the same fragment twice therefore
     * replaces each field with whatever the providers return the second time.
     */
    public void injectMembers(NotificationsFragment notificationsFragment) {
        injectPresenter(notificationsFragment, this.presenterProvider.get());
        injectLogger(notificationsFragment, this.loggerProvider.get());
        injectUiAnalyticsManager(notificationsFragment, this.uiAnalyticsManagerProvider.get());
    }

    public static MembersInjector<NotificationsFragment> create(Provider<NotificationsPresenter> provider, Provider<LoggerContract> provider2, Provider<UIAnalyticsManager> provider3) {
        return new NotificationsFragment_MembersInjector(provider, provider2, provider3);
    }

    public static void injectLogger(NotificationsFragment notificationsFragment, LoggerContract loggerContract) {
        notificationsFragment.logger = loggerContract;
    }

    public static void injectPresenter(NotificationsFragment notificationsFragment, NotificationsPresenter notificationsPresenter) {
        notificationsFragment.presenter = notificationsPresenter;
    }

    public static void injectUiAnalyticsManager(NotificationsFragment notificationsFragment, UIAnalyticsManager uIAnalyticsManager) {
        notificationsFragment.uiAnalyticsManager = uIAnalyticsManager;
    }
}
