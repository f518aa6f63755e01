/*
 * Builds DriverInactiveBottomSheetPresenter objects from a BoosterOfferInteractor and a
 * DateUtilsWrapper, then completes each one by injecting schedulers and a logger through
 * LifecyclePresenter_MembersInjector. The constructor or create stores the providers, and they are
 * queried only in get(), once per call, so each call yields a new presenter.
 */
package com.miroro.sparkdriver.features.help;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.features.boosterOffers.BoosterOfferInteractor;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DriverInactiveBottomSheetPresenter_Factory implements Factory<DriverInactiveBottomSheetPresenter> {
    private final Provider<BoosterOfferInteractor> boosterOfferInteractorProvider;
    private final Provider<DateUtilsWrapper> dateUtilsWrapperProvider;
    private final Provider<Schedulers> schedulersProvider;
    private final Provider<LoggerContract> loggerProvider;

    /**
     * The first two providers feed the presenter constructor and the last two feed the injection
     * step. All types differ, so a mismatched order fails to compile, and no provider is checked
     * for null.
     */
    public DriverInactiveBottomSheetPresenter_Factory(Provider<BoosterOfferInteractor> provider, Provider<DateUtilsWrapper> provider2, Provider<Schedulers> provider3, Provider<LoggerContract> provider4) {
        this.boosterOfferInteractorProvider = provider;
        this.dateUtilsWrapperProvider = provider2;
        this.schedulersProvider = provider3;
        this.loggerProvider = provider4;
    }

    /**
     * Java evaluates the newInstance arguments before the injection calls run, so the booster
     * offer interactor and date wrapper are resolved before Schedulers and LoggerContract.
     */
    @Override
    public DriverInactiveBottomSheetPresenter get() {
        DriverInactiveBottomSheetPresenter newInstance = newInstance(this.boosterOfferInteractorProvider.get(), this.dateUtilsWrapperProvider.get());
        LifecyclePresenter_MembersInjector.injectSchedulers(newInstance, this.schedulersProvider.get());
        LifecyclePresenter_MembersInjector.injectLogger(newInstance, this.loggerProvider.get());
        return newInstance;
    }

    public static DriverInactiveBottomSheetPresenter_Factory create(Provider<BoosterOfferInteractor> provider, Provider<DateUtilsWrapper> provider2, Provider<Schedulers> provider3, Provider<LoggerContract> provider4) {
        return new DriverInactiveBottomSheetPresenter_Factory(provider, provider2, provider3, provider4);
    }

    /**
     * Constructor only; schedulers and logger are not injected here.
     */
    public static DriverInactiveBottomSheetPresenter newInstance(BoosterOfferInteractor boosterOfferInteractor, DateUtilsWrapper dateUtilsWrapper) {
        return new DriverInactiveBottomSheetPresenter(boosterOfferInteractor, dateUtilsWrapper);
    }
}
