/*
 * Injects schedulers and logger into an already built CallCustomerPresenter, delegating both
 * writes to LifecyclePresenter_MembersInjector. These are the same two steps
 * CallCustomerPresenter_Factory.get runs after construction, applied here to an instance that was
 * created elsewhere.
 */
package com.miroro.sparkdriver.features.trips;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CallCustomerPresenter_MembersInjector implements MembersInjector<CallCustomerPresenter> {
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<Schedulers> schedulersProvider;

    public CallCustomerPresenter_MembersInjector(Provider<Schedulers> schedulersProvider,
                                                 Provider<LoggerContract> loggerProvider) {
        this.schedulersProvider = schedulersProvider;
        this.loggerProvider = loggerProvider;
    }

    public static MembersInjector<CallCustomerPresenter> create(Provider<Schedulers> schedulersProvider,
                                                 Provider<LoggerContract> loggerProvider) {
        return new CallCustomerPresenter_MembersInjector(schedulersProvider, loggerProvider);
    }

    /**
     * Sets schedulers before the logger, in the same order as the factory. Both providers are read
     * again on each call.
     */
    public void injectMembers(CallCustomerPresenter instance) {
        LifecyclePresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
        LifecyclePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
    }
}
