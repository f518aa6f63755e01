/*
 * Builds HelpPresenter objects: get makes the presenter from the interactor provider, then writes
 * a scheduler and a logger into its inherited fields, so the constructor runs before either field
 * is set. Every get call reads all three providers again.
 */
package com.miroro.swift.sortation.trips.help;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a HelpPresenter for Dagger, then sets the LifecyclePresenter fields (schedulers, logger) through LifecyclePresenter_MembersInjector.
 */
public final class HelpPresenter_Factory implements Factory<HelpPresenter> {
    private final Provider<HelpInteractor> interactorProvider;
    private final Provider<Schedulers> schedulersProvider;
    private final Provider<LoggerContract> loggerProvider;

    public HelpPresenter_Factory(Provider<HelpInteractor> interactorProvider, Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        this.interactorProvider = interactorProvider;
        this.schedulersProvider = schedulersProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public HelpPresenter get() {
        // The constructor takes only the interactor; the other two providers feed field injection.
        HelpPresenter instance = newInstance(interactorProvider.get());
        LifecyclePresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
        LifecyclePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
        return instance;
    }

    /**
     * Only wraps the providers; nothing is read until get.
     */
    public static HelpPresenter_Factory create(Provider<HelpInteractor> interactorProvider, Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        return new HelpPresenter_Factory(interactorProvider, schedulersProvider, loggerProvider);
    }

    /**
     * Callers of newInstance alone get a presenter with no schedulers or logger set.
     */
    public static HelpPresenter newInstance(HelpInteractor interactor) {
        return new HelpPresenter(interactor);
    }
}
