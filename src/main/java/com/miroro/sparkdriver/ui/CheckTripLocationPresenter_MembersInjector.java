/*
 * Sets the schedulers and logger of a CheckTripLocationPresenter that already exists. The writes
 * go through LifecyclePresenter_MembersInjector, so this class holds only the two providers and
 * defines no setters of its own.
 */
package com.miroro.sparkdriver.ui;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckTripLocationPresenter_MembersInjector implements MembersInjector<CheckTripLocationPresenter> {
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<Schedulers> schedulersProvider;

    public CheckTripLocationPresenter_MembersInjector(Provider<Schedulers> provider, Provider<LoggerContract> provider2) {
        this.schedulersProvider = provider;
        this.loggerProvider = provider2;
    }

    public static MembersInjector<CheckTripLocationPresenter> create(Provider<Schedulers> provider, Provider<LoggerContract> provider2) {
        return new CheckTripLocationPresenter_MembersInjector(provider, provider2);
    }

    /**
     * Schedulers first, then logger, the same order CheckTripLocationPresenter_Factory.get uses;
     * each call queries both providers again.
     */
    public void injectMembers(CheckTripLocationPresenter checkTripLocationPresenter) {
        LifecyclePresenter_MembersInjector.injectSchedulers(checkTripLocationPresenter, this.schedulersProvider.get());
        LifecyclePresenter_MembersInjector.injectLogger(checkTripLocationPresenter, this.loggerProvider.get());
    }
}
