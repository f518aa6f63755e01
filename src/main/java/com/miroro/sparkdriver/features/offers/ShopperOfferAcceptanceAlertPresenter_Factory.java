/*
 * Builds ShopperOfferAcceptanceAlertPresenter for Dagger. The interactor goes to the constructor,
 * and the LifecyclePresenter base then receives its schedulers and logger through its members
 * injector. Each get() constructs a new presenter and reads each provider once.
 */
package com.miroro.sparkdriver.features.offers;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;
import com.miroro.sparkdriver.features.offers.available.AvailableOffersInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopperOfferAcceptanceAlertPresenter_Factory implements Factory<ShopperOfferAcceptanceAlertPresenter> {
    private final Provider<AvailableOffersInteractor> interactorProvider;
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<Schedulers> schedulersProvider;

    @Override
    public ShopperOfferAcceptanceAlertPresenter get() {
        // The schedulers and logger are set after construction, so the presenter's constructor
        // cannot rely on them.
        ShopperOfferAcceptanceAlertPresenter newInstance = newInstance(this.interactorProvider.get());
        LifecyclePresenter_MembersInjector.injectSchedulers(newInstance, this.schedulersProvider.get());
        LifecyclePresenter_MembersInjector.injectLogger(newInstance, this.loggerProvider.get());
        return newInstance;
    }

    /**
     * The parameter order is interactor, schedulers, logger, which differs from the field order;
     * create passes them through unchanged.
     */
    public ShopperOfferAcceptanceAlertPresenter_Factory(Provider<AvailableOffersInteractor> provider, Provider<Schedulers> provider2, Provider<LoggerContract> provider3) {
        this.interactorProvider = provider;
        this.schedulersProvider = provider2;
        this.loggerProvider = provider3;
    }

    public static ShopperOfferAcceptanceAlertPresenter_Factory create(Provider<AvailableOffersInteractor> provider, Provider<Schedulers> provider2, Provider<LoggerContract> provider3) {
        return new ShopperOfferAcceptanceAlertPresenter_Factory(provider, provider2, provider3);
    }

    /**
     * Constructs a presenter whose base fields are still unset; get() fills them in right after.
     */
    public static ShopperOfferAcceptanceAlertPresenter newInstance(AvailableOffersInteractor availableOffersInteractor) {
        return new ShopperOfferAcceptanceAlertPresenter(availableOffersInteractor);
    }
}
