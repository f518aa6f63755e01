/*
 * Dagger factory producing VehicleInformationInteractor, the dependency the presenter factory asks
 * for, from three providers: the vehicle repository, the driver interactor and the vehicle
 * analytics manager. It does no field injection, unlike the presenter factory. The constructor
 * receives every dependency, so the object is complete as soon as newInstance returns.
 */
package com.miroro.sparkdriver.features.vehicleInfo;

import com.miroro.sparkdriver.analytics.VehicleInfoAnalyticsManager;
import com.miroro.sparkdriver.features.driver.DriverInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleInformationInteractor_Factory implements Factory<VehicleInformationInteractor> {
    private final Provider<VehicleInformationRepository> vehicleInformationRepositoryProvider;

    private final Provider<DriverInteractor> driverInteractorProvider;

    private final Provider<VehicleInfoAnalyticsManager> analyticsProvider;

    public VehicleInformationInteractor_Factory(
            Provider<VehicleInformationRepository> vehicleInformationRepositoryProvider,
            Provider<DriverInteractor> driverInteractorProvider,
            Provider<VehicleInfoAnalyticsManager> analyticsProvider) {
        this.vehicleInformationRepositoryProvider = vehicleInformationRepositoryProvider;
        this.driverInteractorProvider = driverInteractorProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public VehicleInformationInteractor get() {
        // Each call asks all three providers, in the order the constructor lists them, and builds
        // a new interactor; the factory keeps no instance of its own.
        return newInstance(vehicleInformationRepositoryProvider.get(), driverInteractorProvider.get(), analyticsProvider.get());
    }

    public static VehicleInformationInteractor_Factory create(
            Provider<VehicleInformationRepository> vehicleInformationRepositoryProvider,
            Provider<DriverInteractor> driverInteractorProvider,
            Provider<VehicleInfoAnalyticsManager> analyticsProvider) {
        return new VehicleInformationInteractor_Factory(vehicleInformationRepositoryProvider, driverInteractorProvider, analyticsProvider);
    }

    /**
     * Calls the constructor directly with no further setup, so given the same dependencies it
     * yields an object built exactly as get builds it.
     */
    public static VehicleInformationInteractor newInstance(
            VehicleInformationRepository vehicleInformationRepository,
            DriverInteractor driverInteractor, VehicleInfoAnalyticsManager analytics) {
        return new VehicleInformationInteractor(vehicleInformationRepository, driverInteractor, analytics);
    }
}
