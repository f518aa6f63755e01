/*
 * Fills the injected fields of a HealthCareSubsidyActivity. injectMembers takes one value from
 * each of four stored providers and passes the logger and UI analytics manager to
 * BaseActivity_MembersInjector. It sets the presenter and build wrapper through this class's own
 * static setters. create and the constructor only store the providers, in the order logger, UI
 * analytics, presenter, build wrapper, and nothing else is kept between calls.
 */
package com.miroro.sparkdriver.features.healthcare;

import com.miroro.sparkdriver.analytics.UIAnalyticsManager;
import com.miroro.sparkdriver.ui.BaseActivity_MembersInjector;
import com.miroro.sparkdriver.util.log.LoggerContract;
import com.miroro.sparkdriver.wrapper.BuildWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HealthCareSubsidyActivity_MembersInjector implements MembersInjector<HealthCareSubsidyActivity> {
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<UIAnalyticsManager> uiAnalyticsManagerProvider;
    private final Provider<HealthCareSubsidyPresenter> presenterProvider;
    private final Provider<BuildWrapper> buildWrapperProvider;

    /**
     * Inherited fields go in first, then the presenter, then the build wrapper. Every provider is
     * asked again on each call, so one injector can fill many activities.
     */
    public void injectMembers(HealthCareSubsidyActivity healthCareSubsidyActivity) {
        BaseActivity_MembersInjector.injectLogger(healthCareSubsidyActivity, this.loggerProvider.get());
        BaseActivity_MembersInjector.injectUiAnalyticsManager(healthCareSubsidyActivity, this.uiAnalyticsManagerProvider.get());
        injectPresenter(healthCareSubsidyActivity, this.presenterProvider.get());
        injectBuildWrapper(healthCareSubsidyActivity, this.buildWrapperProvider.get());
    }

    public HealthCareSubsidyActivity_MembersInjector(Provider<LoggerContract> provider, Provider<UIAnalyticsManager> provider2, Provider<HealthCareSubsidyPresenter> provider3, Provider<BuildWrapper> provider4) {
        this.loggerProvider = provider;
        this.uiAnalyticsManagerProvider = provider2;
        this.presenterProvider = provider3;
        this.buildWrapperProvider = provider4;
    }

    public static MembersInjector<HealthCareSubsidyActivity> create(Provider<LoggerContract> provider, Provider<UIAnalyticsManager> provider2, Provider<HealthCareSubsidyPresenter> provider3, Provider<BuildWrapper> provider4) {
        return new HealthCareSubsidyActivity_MembersInjector(provider, provider2, provider3, provider4);
    }

    /**
     * Writes the field directly, so buildWrapper must not be private in the activity. The value is
     * stored exactly as given.
     */
    public static void injectBuildWrapper(HealthCareSubsidyActivity healthCareSubsidyActivity, BuildWrapper buildWrapper) {
        healthCareSubsidyActivity.buildWrapper = buildWrapper;
    }

    public static void injectPresenter(HealthCareSubsidyActivity healthCareSubsidyActivity, HealthCareSubsidyPresenter healthCareSubsidyPresenter) {
        healthCareSubsidyActivity.presenter = healthCareSubsidyPresenter;
    }
}
