/*
 * Fills in the members that LifecyclePresenter_MembersInjector manages on a RejectTaskPresenter.
 * Each injectMembers call takes one Schedulers and one logger from the providers and hands them
 * over, schedulers first.
 */
package com.miroro.sparkdriver.features.trips.deliveryNextTask.rejectTask;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RejectTaskPresenter_MembersInjector implements MembersInjector<RejectTaskPresenter> {
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<Schedulers> schedulersProvider;

    /**
     * Parameters come schedulers first and logger second, which is the reverse of the field order.
     * Callers of this constructor and of create must pass them in that order.
     */
    public RejectTaskPresenter_MembersInjector(Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        this.schedulersProvider = schedulersProvider;
        this.loggerProvider = loggerProvider;
    }

    public static MembersInjector<RejectTaskPresenter> create(Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        return new RejectTaskPresenter_MembersInjector(schedulersProvider, loggerProvider);
    }

    public void injectMembers(RejectTaskPresenter instance) {
        LifecyclePresenter_MembersInjector.injectSchedulers(instance, this.schedulersProvider.get());
        LifecyclePresenter_MembersInjector.injectLogger(instance, this.loggerProvider.get());
    }
}
