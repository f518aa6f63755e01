/*
 * Injects the schedulers and logger into an existing ReturnOrderItemsPresenter by delegating to
 * LifecyclePresenter_MembersInjector; it never constructs the presenter, which must be created
 * elsewhere and passed in.
 */
package com.miroro.sparkdriver.features.trips.reject.associate.selectItems;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReturnOrderItemsPresenter_MembersInjector implements MembersInjector<ReturnOrderItemsPresenter> {
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<Schedulers> schedulersProvider;

    public ReturnOrderItemsPresenter_MembersInjector(Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        this.schedulersProvider = schedulersProvider;
        this.loggerProvider = loggerProvider;
    }

    public static MembersInjector<ReturnOrderItemsPresenter> create(Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        return new ReturnOrderItemsPresenter_MembersInjector(schedulersProvider, loggerProvider);
    }

    /**
     * Both members are resolved from their providers on each call, schedulers first and then
     * logger.
     */
    public void injectMembers(ReturnOrderItemsPresenter instance) {
        LifecyclePresenter_MembersInjector.injectSchedulers(instance, this.schedulersProvider.get());
        LifecyclePresenter_MembersInjector.injectLogger(instance, this.loggerProvider.get());
    }
}
