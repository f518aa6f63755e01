/*
 * Dagger factory for LocalTripData, which is built from a TripDataSource, a TripRepository and a
 * DateUtilsWrapper. create stores the three providers. get() resolves them in that order, casts
 * each to its declared type, and passes them to newInstance, which calls the constructor, so each
 * get() yields a new LocalTripData.
 */
package com.miroro.sparkdriver.data.trip.local;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes LocalTripData from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class LocalTripData_Factory implements Factory<LocalTripData> {
  private final Provider tripDataSourceProvider;
  private final Provider tripRepositoryProvider;
  private final Provider dateUtilsWrapperProvider;

  public LocalTripData_Factory(Provider tripDataSourceProvider, Provider tripRepositoryProvider, Provider dateUtilsWrapperProvider) {
    this.tripDataSourceProvider = tripDataSourceProvider;
    this.tripRepositoryProvider = tripRepositoryProvider;
    this.dateUtilsWrapperProvider = dateUtilsWrapperProvider;
  }

  @Override
  public LocalTripData get() {
    // Java evaluates these arguments left to right, so a ClassCastException on one cast leaves the
    // later providers unqueried.
    return newInstance((com.miroro.sparkdriver.db.TripDataSource) tripDataSourceProvider.get(), (com.miroro.sparkdriver.sharedprefs.TripRepository) tripRepositoryProvider.get(), (com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper) dateUtilsWrapperProvider.get());
  }

  public static LocalTripData_Factory create(Provider tripDataSourceProvider, Provider tripRepositoryProvider, Provider dateUtilsWrapperProvider) {
    return new LocalTripData_Factory(tripDataSourceProvider, tripRepositoryProvider, dateUtilsWrapperProvider);
  }

  // Builds LocalTripData from already-resolved dependencies, bypassing the providers.
  public static LocalTripData newInstance(com.miroro.sparkdriver.db.TripDataSource tripDataSource, com.miroro.sparkdriver.sharedprefs.TripRepository tripRepository, com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper dateUtilsWrapper) {
    return new LocalTripData(tripDataSource, tripRepository, dateUtilsWrapper);
  }
}
