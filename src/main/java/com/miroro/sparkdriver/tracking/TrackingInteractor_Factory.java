/*
 * Supplies TrackingInteractor objects to Dagger from three collaborators: the TripRepository in
 * the sharedprefs package, a DriverInteractor and a CurrentChainTripInteractor. The constructor
 * stores the three providers, and get() resolves them in that order and passes them to the
 * interactor's constructor. The static create() and newInstance() build the factory or the
 * interactor directly.
 */
package com.miroro.sparkdriver.tracking;

import com.miroro.sparkdriver.chaining.repository.trip.interactor.CurrentChainTripInteractor;
import com.miroro.sparkdriver.features.driver.DriverInteractor;
import com.miroro.sparkdriver.sharedprefs.TripRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackingInteractor_Factory implements Factory<TrackingInteractor> {
  /**
   * This is the sharedprefs TripRepository, not the data.trip type of the same simple name used by
   * TrackingLocationReceiver_Factory.
   */
  private final Provider<TripRepository> tripRepositoryProvider;

  private final Provider<DriverInteractor> driverInteractorProvider;

  private final Provider<CurrentChainTripInteractor> currentChainTripInteractorProvider;

  public TrackingInteractor_Factory(
      Provider<TripRepository> tripRepositoryProvider,
      Provider<DriverInteractor> driverInteractorProvider,
      Provider<CurrentChainTripInteractor> currentChainTripInteractorProvider) {
    this.tripRepositoryProvider = tripRepositoryProvider;
    this.driverInteractorProvider = driverInteractorProvider;
    this.currentChainTripInteractorProvider = currentChainTripInteractorProvider;
  }

  @Override
  public TrackingInteractor get() {
    // Every call builds a new interactor and asks each of the three providers again.
    return new TrackingInteractor(
        tripRepositoryProvider.get(),
        driverInteractorProvider.get(),
        currentChainTripInteractorProvider.get());
  }

  public static TrackingInteractor_Factory create(
      Provider<TripRepository> tripRepositoryProvider,
      Provider<DriverInteractor> driverInteractorProvider,
      Provider<CurrentChainTripInteractor> currentChainTripInteractorProvider) {
    return new TrackingInteractor_Factory(
        tripRepositoryProvider, driverInteractorProvider, currentChainTripInteractorProvider);
  }

  /**
   * Proxies {@link TrackingInteractor#TrackingInteractor(TripRepository, DriverInteractor,
   * CurrentChainTripInteractor)}.
   */
  public static TrackingInteractor newInstance(
      TripRepository tripRepository,
      DriverInteractor driverInteractor,
      CurrentChainTripInteractor currentChainTripInteractor) {
    // Takes already resolved values, so no provider is involved here.
    return new TrackingInteractor(tripRepository, driverInteractor, currentChainTripInteractor);
  }
}
