/*
 * Sets the logger and UI analytics fields of a BaseActivity, for any view binding type VB, from
 * two providers. injectMembers reads each provider once per call, logger first, and hands the
 * values to the public static setters. CheckTripLocationActivity_MembersInjector calls these same
 * setters for its inherited fields.
 */
package com.miroro.sparkdriver.ui;

import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.analytics.UIAnalyticsManager;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector<VB extends ViewBinding> implements MembersInjector<BaseActivity<VB>> {
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<UIAnalyticsManager> uiAnalyticsManagerProvider;

    public BaseActivity_MembersInjector(Provider<LoggerContract> provider, Provider<UIAnalyticsManager> provider2) {
        this.loggerProvider = provider;
        this.uiAnalyticsManagerProvider = provider2;
    }

    public static <VB extends ViewBinding> MembersInjector<BaseActivity<VB>> create(Provider<LoggerContract> provider, Provider<UIAnalyticsManager> provider2) {
        return new BaseActivity_MembersInjector(provider, provider2);
    }

    /**
     * Each call queries both providers again, so injecting the same activity twice replaces both
     * fields with whatever the providers return at that moment.
     */
    public void injectMembers(BaseActivity<VB> baseActivity) {
        injectLogger(baseActivity, this.loggerProvider.get());
        injectUiAnalyticsManager(baseActivity, this.uiAnalyticsManagerProvider.get());
    }

    public static <VB extends ViewBinding> void injectLogger(BaseActivity<VB> baseActivity, LoggerContract loggerContract) {
        baseActivity.logger = loggerContract;
    }

    public static <VB extends ViewBinding> void injectUiAnalyticsManager(BaseActivity<VB> baseActivity, UIAnalyticsManager uIAnalyticsManager) {
        baseActivity.uiAnalyticsManager = uIAnalyticsManager;
    }
}
