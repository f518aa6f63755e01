/*
 * Builds CallCustomerPresenter instances in two stages. newInstance passes the repository,
 * location manager and trip analytics manager to the constructor, and get then injects schedulers
 * and logger through LifecyclePresenter_MembersInjector. The constructor and create take five
 * providers in the order repository, location, analytics, schedulers, logger.
 */
package com.miroro.sparkdriver.features.trips;

import com.miroro.sparkdriver.analytics.TripAnalyticsManager;
import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.tracking.AppLocationManager;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CallCustomerPresenter_Factory implements Factory {
    private final Provider<AppLocationManager> appLocationManagerProvider;
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<Schedulers> schedulersProvider;
    private final Provider<CallCustomerRepository> repositoryProvider;
    private final Provider<TripAnalyticsManager> tripAnalyticsManagerProvider;

    public CallCustomerPresenter_Factory(Provider<CallCustomerRepository> repositoryProvider,
                                         Provider<AppLocationManager> appLocationManagerProvider,
                                         Provider<TripAnalyticsManager> tripAnalyticsManagerProvider,
                                         Provider<Schedulers> schedulersProvider,
                                         Provider<LoggerContract> loggerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.appLocationManagerProvider = appLocationManagerProvider;
        this.tripAnalyticsManagerProvider = tripAnalyticsManagerProvider;
        this.schedulersProvider = schedulersProvider;
        this.loggerProvider = loggerProvider;
    }

    public static CallCustomerPresenter_Factory create(Provider<CallCustomerRepository> repositoryProvider,
                                                       Provider<AppLocationManager> appLocationManagerProvider,
                                                       Provider<TripAnalyticsManager> tripAnalyticsManagerProvider,
                                                       Provider<Schedulers> schedulersProvider,
                                                       Provider<LoggerContract> loggerProvider) {
        return new CallCustomerPresenter_Factory(repositoryProvider, appLocationManagerProvider, tripAnalyticsManagerProvider, schedulersProvider, loggerProvider);
    }

    /**
     * Accepts only the three constructor dependencies. A presenter built by this method alone has
     * no schedulers or logger until something injects them.
     */
    public static CallCustomerPresenter newInstance(CallCustomerRepository repository, AppLocationManager appLocationManager, TripAnalyticsManager tripAnalyticsManager) {
        return new CallCustomerPresenter(repository, appLocationManager, tripAnalyticsManager);
    }

    /**
     * Builds a new presenter on every call. The constructor providers are read left to right
     * first, and field injection runs afterwards.
     */
    public CallCustomerPresenter get() {
        CallCustomerPresenter instance = CallCustomerPresenter_Factory.newInstance(this.repositoryProvider.get(), this.appLocationManagerProvider.get(), this.tripAnalyticsManagerProvider.get());
        // Schedulers and logger are assigned after construction, so the presenter's constructor
        // cannot use them. They are set only by the time get returns.
        LifecyclePresenter_MembersInjector.injectSchedulers(instance, this.schedulersProvider.get());
        LifecyclePresenter_MembersInjector.injectLogger(instance, this.loggerProvider.get());
        return instance;
    }
}
