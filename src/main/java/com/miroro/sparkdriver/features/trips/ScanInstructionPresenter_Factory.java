/*
 * Makes ScanInstructionPresenter objects with a no-argument constructor, then supplies schedulers
 * and logger through LifecyclePresenter_MembersInjector. Those two are the only dependencies this
 * factory gives the presenter.
 */
package com.miroro.sparkdriver.features.trips;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScanInstructionPresenter_Factory implements Factory {
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<Schedulers> schedulersProvider;

    public ScanInstructionPresenter_Factory(Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        this.schedulersProvider = schedulersProvider;
        this.loggerProvider = loggerProvider;
    }

    public static ScanInstructionPresenter_Factory create(Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        return new ScanInstructionPresenter_Factory(schedulersProvider, loggerProvider);
    }

    /**
     * Returns a presenter with neither schedulers nor logger set.
     */
    public static ScanInstructionPresenter newInstance() {
        return new ScanInstructionPresenter();
    }

    /**
     * The presenter must be constructed first because the injections write onto the instance. Each
     * call creates and injects a new presenter.
     */
    public ScanInstructionPresenter get() {
        ScanInstructionPresenter instance = ScanInstructionPresenter_Factory.newInstance();
        LifecyclePresenter_MembersInjector.injectSchedulers(instance, this.schedulersProvider.get());
        LifecyclePresenter_MembersInjector.injectLogger(instance, this.loggerProvider.get());
        return instance;
    }
}
