/*
 * Builds OrderNotReadyWaitTimerPresenter instances for Dagger. get creates a new presenter with
 * its no-argument constructor, then sets the schedulers and logger through
 * LifecyclePresenter_MembersInjector. Each get call asks both providers again, so the scope of
 * what they return decides whether presenters share them.
 */
package com.miroro.sparkdriver.features.help;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderNotReadyWaitTimerPresenter_Factory implements Factory<OrderNotReadyWaitTimerPresenter> {
    private final Provider<Schedulers> schedulersProvider;
    private final Provider<LoggerContract> loggerProvider;

    @Override
    public OrderNotReadyWaitTimerPresenter get() {
        // Construction comes first because member injection needs an existing instance.
        OrderNotReadyWaitTimerPresenter presenter = newInstance();
        LifecyclePresenter_MembersInjector.injectSchedulers(presenter, schedulersProvider.get());
        LifecyclePresenter_MembersInjector.injectLogger(presenter, loggerProvider.get());
        return presenter;
    }

    public OrderNotReadyWaitTimerPresenter_Factory(Provider<Schedulers> schedulersProvider,
            Provider<LoggerContract> loggerProvider) {
        this.schedulersProvider = schedulersProvider;
        this.loggerProvider = loggerProvider;
    }

    public static OrderNotReadyWaitTimerPresenter_Factory create(Provider<Schedulers> schedulersProvider,
            Provider<LoggerContract> loggerProvider) {
        return new OrderNotReadyWaitTimerPresenter_Factory(schedulersProvider, loggerProvider);
    }

    /**
     * Returns a presenter with no schedulers or logger injected; callers using it directly must
     * inject those themselves, as get does.
     */
    public static OrderNotReadyWaitTimerPresenter newInstance() {
        return new OrderNotReadyWaitTimerPresenter();
    }
}
