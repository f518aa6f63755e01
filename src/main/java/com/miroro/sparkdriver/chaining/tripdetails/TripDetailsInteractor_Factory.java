/*
 * Creates a new TripDetailsInteractor on each get() from a DriverInteractor provider and a
 * ChainingTripRepository provider.
 */
package com.miroro.sparkdriver.chaining.tripdetails;

import com.miroro.sparkdriver.chaining.repository.trip.ChainingTripRepository;
import com.miroro.sparkdriver.features.driver.DriverInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TripDetailsInteractor_Factory implements Factory<TripDetailsInteractor> {

    private final Provider<DriverInteractor> driverInteractorProvider;
    private final Provider<ChainingTripRepository> repositoryProvider;

    public TripDetailsInteractor_Factory(Provider<DriverInteractor> driverInteractorProvider, Provider<ChainingTripRepository> repositoryProvider) {
        this.driverInteractorProvider = driverInteractorProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public TripDetailsInteractor get() {
        // Pulls one value from each provider per call. Which instances come back depends on the
        // scopes of their bindings.
        return newInstance(driverInteractorProvider.get(), repositoryProvider.get());
    }

    public static TripDetailsInteractor_Factory create(Provider<DriverInteractor> driverInteractorProvider, Provider<ChainingTripRepository> repositoryProvider) {
        return new TripDetailsInteractor_Factory(driverInteractorProvider, repositoryProvider);
    }

    /**
     * Passes the driver interactor and the repository, in that order, to the interactor's
     * constructor with no checks, so nulls pass through unchanged.
     */
    public static TripDetailsInteractor newInstance(DriverInteractor driverInteractor, ChainingTripRepository repository) {
        return new TripDetailsInteractor(driverInteractor, repository);
    }
}
