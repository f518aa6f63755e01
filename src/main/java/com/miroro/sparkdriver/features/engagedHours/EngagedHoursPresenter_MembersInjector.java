/*
 * Sets the schedulers and logger that EngagedHoursPresenter inherits from LifecyclePresenter on an
 * instance that already exists. It takes one value from each stored provider per injectMembers
 * call. The interactor is not touched here, because only the constructor supplies it, as
 * EngagedHoursPresenter_Factory shows.
 */
package com.miroro.sparkdriver.features.engagedHours;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EngagedHoursPresenter_MembersInjector implements MembersInjector<EngagedHoursPresenter> {
    private final Provider<Schedulers> schedulersProvider;
    private final Provider<LoggerContract> loggerProvider;

    /**
     * Schedulers are set before the logger, and both go through the shared LifecyclePresenter
     * injector instead of writing the fields directly.
     */
    public void injectMembers(EngagedHoursPresenter engagedHoursPresenter) {
        LifecyclePresenter_MembersInjector.injectSchedulers(engagedHoursPresenter, this.schedulersProvider.get());
        LifecyclePresenter_MembersInjector.injectLogger(engagedHoursPresenter, this.loggerProvider.get());
    }

    public EngagedHoursPresenter_MembersInjector(Provider<Schedulers> provider, Provider<LoggerContract> provider2) {
        this.schedulersProvider = provider;
        this.loggerProvider = provider2;
    }

    public static MembersInjector<EngagedHoursPresenter> create(Provider<Schedulers> provider, Provider<LoggerContract> provider2) {
        return new EngagedHoursPresenter_MembersInjector(provider, provider2);
    }
}
