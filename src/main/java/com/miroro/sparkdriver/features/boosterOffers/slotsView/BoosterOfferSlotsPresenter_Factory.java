/*
 * Supplies BoosterOfferSlotsPresenter: get() passes the booster-offer interactor to the
 * constructor, then injects the schedulers and logger into the presenter's fields. Nothing is
 * cached, so each get() returns a separate presenter built from freshly requested dependencies.
 */
package com.miroro.sparkdriver.features.boosterOffers.slotsView;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.features.boosterOffers.BoosterOfferInteractor;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for BoosterOfferSlotsPresenter (the shape Dagger writes: the component calls newInstance with its
 * constructor arguments; get() also sets LifecyclePresenter's injected fields).
 */
public final class BoosterOfferSlotsPresenter_Factory implements Factory<BoosterOfferSlotsPresenter> {
    /**
     * Held as providers so that resolution waits until get(); the constructor stores them
     * untouched.
     */
    private final Provider<BoosterOfferInteractor> interactorProvider;
    private final Provider<Schedulers> schedulersProvider;
    private final Provider<LoggerContract> loggerProvider;

    public BoosterOfferSlotsPresenter_Factory(Provider<BoosterOfferInteractor> interactorProvider, Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        this.interactorProvider = interactorProvider;
        this.schedulersProvider = schedulersProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public BoosterOfferSlotsPresenter get() {
        BoosterOfferSlotsPresenter instance = newInstance(interactorProvider.get());
        // These two fields are set only after the constructor returns, so the constructor must not
        // read them.
        LifecyclePresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
        LifecyclePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
        return instance;
    }

    public static BoosterOfferSlotsPresenter_Factory create(Provider<BoosterOfferInteractor> interactorProvider, Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        return new BoosterOfferSlotsPresenter_Factory(interactorProvider, schedulersProvider, loggerProvider);
    }

    /**
     * Builds the presenter with the interactor alone; the schedulers and logger fields remain
     * unset unless they are injected afterwards.
     */
    public static BoosterOfferSlotsPresenter newInstance(BoosterOfferInteractor interactor) {
        return new BoosterOfferSlotsPresenter(interactor);
    }
}
