/*
 * Fills schedulers and logger on an existing ScanInstructionPresenter, delegating both writes to
 * LifecyclePresenter_MembersInjector in the same order as ScanInstructionPresenter_Factory.get.
 */
package com.miroro.sparkdriver.features.trips;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanInstructionPresenter_MembersInjector implements MembersInjector<ScanInstructionPresenter> {
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<Schedulers> schedulersProvider;

    public ScanInstructionPresenter_MembersInjector(Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        this.schedulersProvider = schedulersProvider;
        this.loggerProvider = loggerProvider;
    }

    public static MembersInjector<ScanInstructionPresenter> create(Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        return new ScanInstructionPresenter_MembersInjector(schedulersProvider, loggerProvider);
    }

    /**
     * Reads both providers on every call, so repeated injection fetches the values again from
     * them.
     */
    public void injectMembers(ScanInstructionPresenter instance) {
        LifecyclePresenter_MembersInjector.injectSchedulers(instance, this.schedulersProvider.get());
        LifecyclePresenter_MembersInjector.injectLogger(instance, this.loggerProvider.get());
    }
}
