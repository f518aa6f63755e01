/*
 * Creates MyMetricsPresenter objects in two steps. Five dependencies go through the constructor
 * via newInstance, then schedulers and logger are set as members through
 * LifecyclePresenter_MembersInjector. Each get() resolves all seven providers and returns a fresh
 * presenter. A caller of newInstance alone gets a presenter whose schedulers and logger this code
 * has not set.
 */
package com.miroro.sparkdriver.features.myMetrics;

import com.miroro.sparkdriver.analytics.ScreenLoadTimeAnalyticsManager;
import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.common.manager.SparkLinkManager;
import com.miroro.sparkdriver.features.myMetrics.wrapper.MyMetricsResourceWrapper;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyMetricsPresenter_Factory implements Factory<MyMetricsPresenter> {
    private final Provider<DateUtilsWrapper> dateUtilsWrapperProvider;
    private final Provider<MyMetricsInteractor> interactorProvider;
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<MyMetricsResourceWrapper> resourceWrapperProvider;
    private final Provider<ScreenLoadTimeAnalyticsManager> screenLoadTimeAnalyticsManagerProvider;
    private final Provider<Schedulers> schedulersProvider;
    private final Provider<SparkLinkManager> sparkLinkManagerProvider;

    /**
     * There are seven providers, and the last two feed member injection rather than the
     * constructor.
     */
    public MyMetricsPresenter_Factory(Provider<MyMetricsInteractor> interactor, Provider<MyMetricsResourceWrapper> resourceWrapper, Provider<SparkLinkManager> sparkLinkManager, Provider<ScreenLoadTimeAnalyticsManager> screenLoadTimeAnalyticsManager, Provider<DateUtilsWrapper> dateUtilsWrapper, Provider<Schedulers> schedulers, Provider<LoggerContract> logger) {
        this.interactorProvider = interactor;
        this.resourceWrapperProvider = resourceWrapper;
        this.sparkLinkManagerProvider = sparkLinkManager;
        this.screenLoadTimeAnalyticsManagerProvider = screenLoadTimeAnalyticsManager;
        this.dateUtilsWrapperProvider = dateUtilsWrapper;
        this.schedulersProvider = schedulers;
        this.loggerProvider = logger;
    }

    @Override // dagger.internal.Factory, javax.inject.Provider
    public MyMetricsPresenter get() {
        // Construction comes first because the member setters need an existing object; the
        // presenter is returned only after both fields are set.
        MyMetricsPresenter presenter = newInstance(this.interactorProvider.get(), this.resourceWrapperProvider.get(), this.sparkLinkManagerProvider.get(), this.screenLoadTimeAnalyticsManagerProvider.get(), this.dateUtilsWrapperProvider.get());
        // These are the same two calls MyMetricsPresenter_MembersInjector makes, so both paths
        // leave the presenter with the same member state.
        LifecyclePresenter_MembersInjector.injectSchedulers(presenter, this.schedulersProvider.get());
        LifecyclePresenter_MembersInjector.injectLogger(presenter, this.loggerProvider.get());
        return presenter;
    }

    public static MyMetricsPresenter_Factory create(Provider<MyMetricsInteractor> interactor, Provider<MyMetricsResourceWrapper> resourceWrapper, Provider<SparkLinkManager> sparkLinkManager, Provider<ScreenLoadTimeAnalyticsManager> screenLoadTimeAnalyticsManager, Provider<DateUtilsWrapper> dateUtilsWrapper, Provider<Schedulers> schedulers, Provider<LoggerContract> logger) {
        return new MyMetricsPresenter_Factory(interactor, resourceWrapper, sparkLinkManager, screenLoadTimeAnalyticsManager, dateUtilsWrapper, schedulers, logger);
    }

    /**
     * Takes only the five constructor dependencies and leaves schedulers and logger to the caller.
     */
    public static MyMetricsPresenter newInstance(MyMetricsInteractor interactor, MyMetricsResourceWrapper resourceWrapper, SparkLinkManager sparkLinkManager, ScreenLoadTimeAnalyticsManager screenLoadTimeAnalyticsManager, DateUtilsWrapper dateUtilsWrapper) {
        return new MyMetricsPresenter(interactor, resourceWrapper, sparkLinkManager, screenLoadTimeAnalyticsManager, dateUtilsWrapper);
    }
}
