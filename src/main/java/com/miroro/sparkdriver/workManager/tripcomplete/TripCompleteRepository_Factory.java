/*
 * Supplies TripCompleteRepository through Dagger's Factory interface from one untyped provider of
 * its TripCompleteLocalDataSource.
 */
package com.miroro.sparkdriver.workManager.tripcomplete;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes TripCompleteRepository from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class TripCompleteRepository_Factory implements Factory<TripCompleteRepository> {
  private final Provider tripCompleteLocalDataSourceProvider;

  public TripCompleteRepository_Factory(Provider tripCompleteLocalDataSourceProvider) {
    this.tripCompleteLocalDataSourceProvider = tripCompleteLocalDataSourceProvider;
  }

  @Override
  public TripCompleteRepository get() {
    // The provider is resolved and cast on each get(). A provider bound to another type fails with
    // ClassCastException here rather than at create.
    return newInstance((TripCompleteLocalDataSource) tripCompleteLocalDataSourceProvider.get());
  }

  public static TripCompleteRepository_Factory create(Provider tripCompleteLocalDataSourceProvider) {
    return new TripCompleteRepository_Factory(tripCompleteLocalDataSourceProvider);
  }

  // Builds the repository directly around a store the caller already has.
  public static TripCompleteRepository newInstance(TripCompleteLocalDataSource tripCompleteLocalDataSource) {
    return new TripCompleteRepository(tripCompleteLocalDataSource);
  }
}
