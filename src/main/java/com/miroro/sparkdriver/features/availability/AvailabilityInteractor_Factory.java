/*
 * Dagger factory for AvailabilityInteractor. It keeps providers for the availability repository
 * and the driver interactor, and on each get() it resolves both and builds a new interactor
 * through newInstance.
 */
package com.miroro.sparkdriver.features.availability;

import com.miroro.sparkdriver.data.availablity.AvailabilityRepository;
import com.miroro.sparkdriver.features.driver.DriverInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AvailabilityInteractor_Factory implements Factory {
  private final Provider<AvailabilityRepository> availabilityRepositoryProvider;

  private final Provider<DriverInteractor> driverInteractorProvider;

  public AvailabilityInteractor_Factory(
      Provider<AvailabilityRepository> availabilityRepositoryProvider,
      Provider<DriverInteractor> driverInteractorProvider) {
    this.availabilityRepositoryProvider = availabilityRepositoryProvider;
    this.driverInteractorProvider = driverInteractorProvider;
  }

  /**
   * Resolves the repository before the driver interactor, matching the constructor's parameter
   * order, and returns a new instance on every call.
   */
  @Override
  public AvailabilityInteractor get() {
    return newInstance(availabilityRepositoryProvider.get(), driverInteractorProvider.get());
  }

  public static AvailabilityInteractor_Factory create(
      Provider<AvailabilityRepository> availabilityRepositoryProvider,
      Provider<DriverInteractor> driverInteractorProvider) {
    return new AvailabilityInteractor_Factory(availabilityRepositoryProvider, driverInteractorProvider);
  }

  /**
   * Direct construction from resolved dependencies; get() also goes through here, so both paths
   * build the interactor the same way.
   */
  public static AvailabilityInteractor newInstance(AvailabilityRepository availabilityRepository,
      DriverInteractor driverInteractor) {
    return new AvailabilityInteractor(availabilityRepository, driverInteractor);
  }
}
