/*
 * Dagger factory that builds a CompletedTripInteractor from an OfferRepository and a
 * DriverInteractor. Each get() pulls values from both providers and passes them to newInstance, so
 * whether instances are shared depends on how those providers are scoped. newInstance can also be
 * called directly when both dependencies are already in hand.
 */
package com.miroro.sparkdriver.features.offers.completed;

import com.miroro.sparkdriver.data.offer.OfferRepository;
import com.miroro.sparkdriver.features.driver.DriverInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompletedTripInteractor_Factory implements Factory<CompletedTripInteractor> {
    private final Provider<DriverInteractor> driverInteractorProvider;
    private final Provider<OfferRepository> offerRepositoryProvider;

    public CompletedTripInteractor_Factory(Provider<OfferRepository> offerRepositoryProvider, Provider<DriverInteractor> driverInteractorProvider) {
        this.offerRepositoryProvider = offerRepositoryProvider;
        this.driverInteractorProvider = driverInteractorProvider;
    }

    public static CompletedTripInteractor_Factory create(Provider<OfferRepository> offerRepositoryProvider, Provider<DriverInteractor> driverInteractorProvider) {
        return new CompletedTripInteractor_Factory(offerRepositoryProvider, driverInteractorProvider);
    }

    public static CompletedTripInteractor newInstance(OfferRepository offerRepository, DriverInteractor driverInteractor) {
        return new CompletedTripInteractor(offerRepository, driverInteractor);
    }

    @Override
    public CompletedTripInteractor get() {
        // Providers are read repository first, then driver interactor, matching the
        // CompletedTripInteractor constructor's parameter order.
        return newInstance(this.offerRepositoryProvider.get(), this.driverInteractorProvider.get());
    }
}
