/*
 * Fills a SelectReasonPresenter's schedulers and logger, both through
 * LifecyclePresenter_MembersInjector's static helpers, so the presenter itself declares no fields
 * that this class sets.
 */
package com.miroro.sparkdriver.features.trips.reject.associate.selectReason;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectReasonPresenter_MembersInjector implements MembersInjector<SelectReasonPresenter> {
    private final Provider<Schedulers> schedulersProvider;
    private final Provider<LoggerContract> loggerProvider;

    public SelectReasonPresenter_MembersInjector(Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        this.schedulersProvider = schedulersProvider;
        this.loggerProvider = loggerProvider;
    }

    public static MembersInjector<SelectReasonPresenter> create(Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        return new SelectReasonPresenter_MembersInjector(schedulersProvider, loggerProvider);
    }

    @Override
    public void injectMembers(SelectReasonPresenter instance) {
        // Each provider is asked for one value per call, schedulers first and then the logger.
        LifecyclePresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
        LifecyclePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
    }
}
