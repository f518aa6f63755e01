/*
 * Dagger members injector for MultiLoginAlertBottomSheet. It sets the logger through the shared
 * BottomSheet_MembersInjector helper and the UI analytics manager through its own static setter,
 * resolving both providers on each injectMembers call.
 */
package com.miroro.sparkdriver.features.login.login;

import com.miroro.sparkdriver.analytics.UIAnalyticsManager;
import com.miroro.sparkdriver.common.ui.BottomSheet_MembersInjector;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MultiLoginAlertBottomSheet_MembersInjector implements MembersInjector<MultiLoginAlertBottomSheet> {
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<UIAnalyticsManager> uiAnalyticsManagerProvider;

    public MultiLoginAlertBottomSheet_MembersInjector(Provider<LoggerContract> loggerProvider,
                                                      Provider<UIAnalyticsManager> uiAnalyticsManagerProvider) {
        this.loggerProvider = loggerProvider;
        this.uiAnalyticsManagerProvider = uiAnalyticsManagerProvider;
    }

    public void injectMembers(MultiLoginAlertBottomSheet instance) {
        // The logger is set through the BottomSheet helper and the analytics manager right after,
        // both before injectMembers returns.
        BottomSheet_MembersInjector.injectLogger(instance, loggerProvider.get());
        injectUiAnalyticsManager(instance, uiAnalyticsManagerProvider.get());
    }

    public static MembersInjector<MultiLoginAlertBottomSheet> create(Provider<LoggerContract> loggerProvider,
                                                       Provider<UIAnalyticsManager> uiAnalyticsManagerProvider) {
        return new MultiLoginAlertBottomSheet_MembersInjector(loggerProvider, uiAnalyticsManagerProvider);
    }

    /**
     * Writes the field directly, so uiAnalyticsManager must stay visible to this package; the
     * value is stored as given, with no null check.
     */
    public static void injectUiAnalyticsManager(MultiLoginAlertBottomSheet instance, UIAnalyticsManager uiAnalyticsManager) {
        instance.uiAnalyticsManager = uiAnalyticsManager;
    }
}
