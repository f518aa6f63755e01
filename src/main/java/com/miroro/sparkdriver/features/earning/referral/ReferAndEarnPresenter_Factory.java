/*
 * Turns seven providers into a ReferAndEarnPresenter on each get(). The interactor, copy-and-share
 * manager, link manager, load-time analytics manager and date utils go into the constructor in
 * that order, and schedulers and logger are written in afterwards. create, the constructor and the
 * fields all keep this same order. newInstance works on values that are already resolved and
 * touches no provider.
 */
package com.miroro.sparkdriver.features.earning.referral;

import com.miroro.sparkdriver.analytics.ScreenLoadTimeAnalyticsManager;
import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.common.manager.SparkLinkManager;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for ReferAndEarnPresenter (the shape Dagger writes: the component calls newInstance with its
 * constructor arguments; get() also sets LifecyclePresenter's injected fields).
 */
public final class ReferAndEarnPresenter_Factory implements Factory<ReferAndEarnPresenter> {
    /**
     * Providers are stored rather than values, so nothing is resolved until get() runs.
     */
    private final Provider<ReferralInteractor> interactorProvider;
    private final Provider<CopyAndShareManager> copyAndShareManagerProvider;
    private final Provider<SparkLinkManager> sparkLinkManagerProvider;
    private final Provider<ScreenLoadTimeAnalyticsManager> screenLoadTimeAnalyticsManagerProvider;
    private final Provider<DateUtilsWrapper> dateUtilsWrapperProvider;
    private final Provider<Schedulers> schedulersProvider;
    private final Provider<LoggerContract> loggerProvider;

    /**
     * All seven providers have distinct types, so passing them in the wrong order fails to compile
     * instead of mixing up values.
     */
    public ReferAndEarnPresenter_Factory(Provider<ReferralInteractor> interactorProvider, Provider<CopyAndShareManager> copyAndShareManagerProvider, Provider<SparkLinkManager> sparkLinkManagerProvider, Provider<ScreenLoadTimeAnalyticsManager> screenLoadTimeAnalyticsManagerProvider, Provider<DateUtilsWrapper> dateUtilsWrapperProvider, Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        this.interactorProvider = interactorProvider;
        this.copyAndShareManagerProvider = copyAndShareManagerProvider;
        this.sparkLinkManagerProvider = sparkLinkManagerProvider;
        this.screenLoadTimeAnalyticsManagerProvider = screenLoadTimeAnalyticsManagerProvider;
        this.dateUtilsWrapperProvider = dateUtilsWrapperProvider;
        this.schedulersProvider = schedulersProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public ReferAndEarnPresenter get() {
        // The five providers are asked left to right, once per get(); if one throws, no presenter
        // is returned and the later ones aren't asked.
        ReferAndEarnPresenter instance = newInstance(interactorProvider.get(), copyAndShareManagerProvider.get(), sparkLinkManagerProvider.get(), screenLoadTimeAnalyticsManagerProvider.get(), dateUtilsWrapperProvider.get());
        // The constructor has already run when these two are set, so nothing in it can use them.
        LifecyclePresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
        LifecyclePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
        return instance;
    }

    /**
     * Equivalent to calling the constructor with the same seven providers.
     */
    public static ReferAndEarnPresenter_Factory create(Provider<ReferralInteractor> interactorProvider, Provider<CopyAndShareManager> copyAndShareManagerProvider, Provider<SparkLinkManager> sparkLinkManagerProvider, Provider<ScreenLoadTimeAnalyticsManager> screenLoadTimeAnalyticsManagerProvider, Provider<DateUtilsWrapper> dateUtilsWrapperProvider, Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        return new ReferAndEarnPresenter_Factory(interactorProvider, copyAndShareManagerProvider, sparkLinkManagerProvider, screenLoadTimeAnalyticsManagerProvider, dateUtilsWrapperProvider, schedulersProvider, loggerProvider);
    }

    /**
     * This path sets neither schedulers nor logger, unlike get().
     */
    public static ReferAndEarnPresenter newInstance(ReferralInteractor interactor, CopyAndShareManager copyAndShareManager, SparkLinkManager sparkLinkManager, ScreenLoadTimeAnalyticsManager screenLoadTimeAnalyticsManager, DateUtilsWrapper dateUtilsWrapper) {
        return new ReferAndEarnPresenter(interactor, copyAndShareManager, sparkLinkManager, screenLoadTimeAnalyticsManager, dateUtilsWrapper);
    }
}
