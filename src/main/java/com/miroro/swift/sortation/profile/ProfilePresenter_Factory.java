/*
 * Unlike the raw-provider factories here, it holds typed providers, so get() needs no casts. Every
 * get() fetches all three dependencies again and returns a new presenter.
 */
package com.miroro.swift.sortation.profile;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a ProfilePresenter for Dagger, then sets the LifecyclePresenter fields (schedulers, logger) through LifecyclePresenter_MembersInjector.
 */
public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {
    private final Provider<ProfileInteractor> interactorProvider;
    private final Provider<Schedulers> schedulersProvider;
    private final Provider<LoggerContract> loggerProvider;

    public ProfilePresenter_Factory(Provider<ProfileInteractor> interactorProvider, Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        this.interactorProvider = interactorProvider;
        this.schedulersProvider = schedulersProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public ProfilePresenter get() {
        // The presenter has to exist before its fields can be set, so the constructor runs first.
        // Until the two inject calls below finish, schedulers and logger are unset.
        ProfilePresenter instance = newInstance(interactorProvider.get());
        LifecyclePresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
        LifecyclePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
        return instance;
    }

    /**
     * Only stores the three providers; none is called until get().
     */
    public static ProfilePresenter_Factory create(Provider<ProfileInteractor> interactorProvider, Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        return new ProfilePresenter_Factory(interactorProvider, schedulersProvider, loggerProvider);
    }

    /**
     * Runs only the constructor. A presenter made here alone lacks schedulers and logger until
     * LifecyclePresenter_MembersInjector sets them.
     */
    public static ProfilePresenter newInstance(ProfileInteractor interactor) {
        return new ProfilePresenter(interactor);
    }
}
