/*
 * Sets schedulers and logger on an existing OrderLineHostPresenter through
 * LifecyclePresenter_MembersInjector, repeating the post-construction step of
 * OrderLineHostPresenter_Factory.get.
 */
package com.miroro.sparkdriver.features.trips;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderLineHostPresenter_MembersInjector implements MembersInjector<OrderLineHostPresenter> {
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<Schedulers> schedulersProvider;

    /**
     * Takes schedulers first and logger second, the same order create uses.
     */
    public OrderLineHostPresenter_MembersInjector(Provider<Schedulers> schedulersProvider,
                                                  Provider<LoggerContract> loggerProvider) {
        this.schedulersProvider = schedulersProvider;
        this.loggerProvider = loggerProvider;
    }

    public static MembersInjector<OrderLineHostPresenter> create(Provider<Schedulers> schedulersProvider,
                                                  Provider<LoggerContract> loggerProvider) {
        return new OrderLineHostPresenter_MembersInjector(schedulersProvider, loggerProvider);
    }

    /**
     * Injects schedulers and then logger. Neither provider is cached here, so each call injects
     * freshly obtained values.
     */
    public void injectMembers(OrderLineHostPresenter instance) {
        LifecyclePresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
        LifecyclePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
    }
}
