/*
 * Fills the schedulers and logger of an existing EnableLocationBottomSheetPresenter by pulling
 * from two providers and delegating each write to LifecyclePresenter_MembersInjector. The
 * constructor's settings and location dependencies are outside its reach; the presenter's factory
 * handles those and applies the same two setters.
 */
package com.miroro.sparkdriver.ui;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnableLocationBottomSheetPresenter_MembersInjector implements MembersInjector<EnableLocationBottomSheetPresenter> {
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<Schedulers> schedulersProvider;

    /**
     * Schedulers provider first, logger second, the same order as the last two parameters of the
     * EnableLocationBottomSheetPresenter_Factory constructor.
     */
    public EnableLocationBottomSheetPresenter_MembersInjector(Provider<Schedulers> provider, Provider<LoggerContract> provider2) {
        this.schedulersProvider = provider;
        this.loggerProvider = provider2;
    }

    public static MembersInjector<EnableLocationBottomSheetPresenter> create(Provider<Schedulers> provider, Provider<LoggerContract> provider2) {
        return new EnableLocationBottomSheetPresenter_MembersInjector(provider, provider2);
    }

    /**
     * Each call queries both providers again and overwrites the two fields, so injecting one
     * presenter twice replaces its schedulers and logger.
     */
    public void injectMembers(EnableLocationBottomSheetPresenter enableLocationBottomSheetPresenter) {
        LifecyclePresenter_MembersInjector.injectSchedulers(enableLocationBottomSheetPresenter, this.schedulersProvider.get());
        LifecyclePresenter_MembersInjector.injectLogger(enableLocationBottomSheetPresenter, this.loggerProvider.get());
    }
}
