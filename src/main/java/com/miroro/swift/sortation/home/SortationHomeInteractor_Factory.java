/*
 * Supplies SortationHomeInteractor instances for Dagger. get pulls a DriverInteractor and a
 * SortationTripUseCase from the stored providers and passes them to newInstance, which calls the
 * constructor. create wraps the providers in a factory, and newInstance lets callers build the
 * interactor from ready objects without providers.
 */
package com.miroro.swift.sortation.home;

import com.miroro.sparkdriver.features.driver.DriverInteractor;
import com.miroro.swift.sortation.trips.SortationTripUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SortationHomeInteractor_Factory implements Factory<SortationHomeInteractor> {
    private final Provider<DriverInteractor> driverInteractorProvider;
    private final Provider<SortationTripUseCase> tripUseCaseProvider;

    public SortationHomeInteractor_Factory(Provider<DriverInteractor> driverInteractor, Provider<SortationTripUseCase> tripUseCase) {
        this.driverInteractorProvider = driverInteractor;
        this.tripUseCaseProvider = tripUseCase;
    }

    @Override
    public SortationHomeInteractor get() {
        // Every call asks both providers and builds a new interactor, because this factory keeps
        // no cache of its own.
        return SortationHomeInteractor_Factory.newInstance(this.driverInteractorProvider.get(), this.tripUseCaseProvider.get());
    }

    public static SortationHomeInteractor_Factory create(Provider<DriverInteractor> driverInteractor, Provider<SortationTripUseCase> tripUseCase) {
        return new SortationHomeInteractor_Factory(driverInteractor, tripUseCase);
    }

    public static SortationHomeInteractor newInstance(DriverInteractor driverInteractor, SortationTripUseCase tripUseCase) {
        return new SortationHomeInteractor(driverInteractor, tripUseCase);
    }
}
