/*
 * Produces OrderLineHostPresenter objects. newInstance constructs one around an
 * OrderLineHostResourceWrapper, and get then sets schedulers and logger through
 * LifecyclePresenter_MembersInjector before returning it.
 */
package com.miroro.sparkdriver.features.trips;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;
import com.miroro.sparkdriver.wrapper.OrderLineHostResourceWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderLineHostPresenter_Factory implements Factory {
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<OrderLineHostResourceWrapper> orderLineHostWrapperProvider;
    private final Provider<Schedulers> schedulersProvider;

    /**
     * Stores the wrapper, schedulers and logger providers in that order, the same order create
     * takes.
     */
    public OrderLineHostPresenter_Factory(Provider<OrderLineHostResourceWrapper> orderLineHostWrapperProvider, Provider<Schedulers> schedulersProvider,
                                           Provider<LoggerContract> loggerProvider) {
        this.orderLineHostWrapperProvider = orderLineHostWrapperProvider;
        this.schedulersProvider = schedulersProvider;
        this.loggerProvider = loggerProvider;
    }

    public static OrderLineHostPresenter_Factory create(Provider<OrderLineHostResourceWrapper> orderLineHostWrapperProvider,
                                                        Provider<Schedulers> schedulersProvider,
                                                        Provider<LoggerContract> loggerProvider) {
        return new OrderLineHostPresenter_Factory(orderLineHostWrapperProvider, schedulersProvider, loggerProvider);
    }

    /**
     * The returned presenter has no schedulers or logger yet; use get, or inject them afterwards,
     * before the presenter relies on them.
     */
    public static OrderLineHostPresenter newInstance(OrderLineHostResourceWrapper wrapper) {
        return new OrderLineHostPresenter(wrapper);
    }

    /**
     * Builds a new presenter on each call, reading the wrapper provider first, then schedulers,
     * then logger.
     */
    public OrderLineHostPresenter get() {
        OrderLineHostPresenter instance = OrderLineHostPresenter_Factory.newInstance(this.orderLineHostWrapperProvider.get());
        LifecyclePresenter_MembersInjector.injectSchedulers(instance, this.schedulersProvider.get());
        LifecyclePresenter_MembersInjector.injectLogger(instance, this.loggerProvider.get());
        return instance;
    }
}
