/*
 * Builds SortationHomePresenter instances in two stages. newInstance calls the constructor with
 * the home interactor and the terms-and-conditions interactor. get then fills the Schedulers and
 * logger fields inherited from LifecyclePresenter through LifecyclePresenter_MembersInjector.
 * create only stores the four providers. newInstance itself sets neither schedulers nor logger, so
 * callers that use it directly must inject both before the presenter does work that needs them.
 */
package com.miroro.swift.sortation.home;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.features.onboarding.termsConditions.TermsConditionsInteractor;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SortationHomePresenter_Factory implements Factory<SortationHomePresenter> {
    private final Provider<SortationHomeInteractor> interactorProvider;
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<Schedulers> schedulersProvider;
    private final Provider<TermsConditionsInteractor> termsConditionsInteractorProvider;

    public SortationHomePresenter_Factory(Provider<SortationHomeInteractor> interactor, Provider<TermsConditionsInteractor> termsConditionsInteractor, Provider<Schedulers> schedulers, Provider<LoggerContract> logger) {
        this.interactorProvider = interactor;
        this.termsConditionsInteractorProvider = termsConditionsInteractor;
        this.schedulersProvider = schedulers;
        this.loggerProvider = logger;
    }

    @Override
    public SortationHomePresenter get() {
        // Only the two constructor dependencies are fetched here, because the field injections
        // below need an existing presenter object.
        SortationHomePresenter presenter = SortationHomePresenter_Factory.newInstance(this.interactorProvider.get(), this.termsConditionsInteractorProvider.get());
        LifecyclePresenter_MembersInjector.injectSchedulers(presenter, this.schedulersProvider.get());
        LifecyclePresenter_MembersInjector.injectLogger(presenter, this.loggerProvider.get());
        // The presenter is returned only after both inherited fields are set, so callers of get
        // never receive a partly built one.
        return presenter;
    }

    public static SortationHomePresenter_Factory create(Provider<SortationHomeInteractor> interactor, Provider<TermsConditionsInteractor> termsConditionsInteractor, Provider<Schedulers> schedulers, Provider<LoggerContract> logger) {
        return new SortationHomePresenter_Factory(interactor, termsConditionsInteractor, schedulers, logger);
    }

    public static SortationHomePresenter newInstance(SortationHomeInteractor interactor, TermsConditionsInteractor termsConditionsInteractor) {
        return new SortationHomePresenter(interactor, termsConditionsInteractor);
    }
}
