/*
 * Builds TripUseCase objects for Dagger injection. The four providers are only stored when the
 * factory is made. Each get() call asks every provider for a value and passes the four values to
 * newInstance in the order the TripUseCase constructor expects. Whether each call yields fresh or
 * shared dependencies depends on the providers, not on this class.
 */
package com.miroro.sparkdriver.features.trips;

import com.miroro.sparkdriver.data.tote.ToteRepository;
import com.miroro.sparkdriver.data.trip.local.LocalTripLiteData;
import com.miroro.sparkdriver.db.TripDataSource;
import com.miroro.sparkdriver.sharedprefs.TripRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TripUseCase_Factory implements Factory<TripUseCase> {
  private final Provider<TripRepository> tripRepositoryProvider;

  private final Provider<TripDataSource> tripDataSourceProvider;

  private final Provider<LocalTripLiteData> tripLiteDataProvider;

  private final Provider<ToteRepository> toteRepositoryProvider;

  /**
   * Nothing is resolved here, so a provider that would fail only fails later, on the first get().
   */
  public TripUseCase_Factory(
      Provider<TripRepository> tripRepositoryProvider,
      Provider<TripDataSource> tripDataSourceProvider,
      Provider<LocalTripLiteData> tripLiteDataProvider,
      Provider<ToteRepository> toteRepositoryProvider) {
    this.tripRepositoryProvider = tripRepositoryProvider;
    this.tripDataSourceProvider = tripDataSourceProvider;
    this.tripLiteDataProvider = tripLiteDataProvider;
    this.toteRepositoryProvider = toteRepositoryProvider;
  }

  @Override
  public TripUseCase get() {
    // Each provider is queried once per call, in field order, so building two use cases calls each
    // provider twice.
    return newInstance(
        tripRepositoryProvider.get(), tripDataSourceProvider.get(), tripLiteDataProvider.get(), toteRepositoryProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, so callers need not depend on it directly.
   */
  public static TripUseCase_Factory create(
      Provider<TripRepository> tripRepositoryProvider,
      Provider<TripDataSource> tripDataSourceProvider,
      Provider<LocalTripLiteData> tripLiteDataProvider,
      Provider<ToteRepository> toteRepositoryProvider) {
    return new TripUseCase_Factory(tripRepositoryProvider, tripDataSourceProvider, tripLiteDataProvider, toteRepositoryProvider);
  }

  /**
   * Lets callers that already hold the four dependencies build a TripUseCase directly, skipping
   * providers.
   */
  public static TripUseCase newInstance(
      TripRepository tripRepository,
      TripDataSource tripDataSource,
      LocalTripLiteData tripLiteData,
      ToteRepository toteRepository) {
    return new TripUseCase(tripRepository, tripDataSource, tripLiteData, toteRepository);
  }
}
