/*
 * Applies the Schedulers and LoggerContract stage to a StopArrivalPresenter that already exists,
 * making the same two LifecyclePresenter_MembersInjector calls that
 * StopArrivalPresenter_Factory.get() makes after construction. The constructor or create stores
 * both Providers, and every injectMembers call resolves them again.
 */
package com.miroro.sparkdriver.chaining.stoparrival;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StopArrivalPresenter_MembersInjector implements MembersInjector<StopArrivalPresenter> {
    private final Provider<Schedulers> schedulersProvider;
    private final Provider<LoggerContract> loggerProvider;

    public StopArrivalPresenter_MembersInjector(Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        this.schedulersProvider = schedulersProvider;
        this.loggerProvider = loggerProvider;
    }

    public static MembersInjector<StopArrivalPresenter> create(Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        return new StopArrivalPresenter_MembersInjector(schedulersProvider, loggerProvider);
    }

    /**
     * Schedulers is handed over before the logger, and each call queries both Providers again.
     */
    @Override
    public void injectMembers(StopArrivalPresenter instance) {
        LifecyclePresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
        LifecyclePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
    }
}
