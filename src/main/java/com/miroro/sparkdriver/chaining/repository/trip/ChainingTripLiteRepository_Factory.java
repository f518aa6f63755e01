/*
 * Produces ChainingTripLiteRepository from two Dagger providers, the remote and the local
 * trip-lite data sources, passing the remote one first. create builds the factory, get resolves
 * both providers on each call, and newInstance calls the constructor directly.
 */
package com.miroro.sparkdriver.chaining.repository.trip;

import com.miroro.sparkdriver.chaining.repository.trip.local.LocalChainTripLiteDataSource;
import com.miroro.sparkdriver.chaining.repository.trip.remote.RemoteChainTripLiteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ChainingTripLiteRepository: hands its constructor the dependencies in declaration order.
 */
public final class ChainingTripLiteRepository_Factory implements Factory<ChainingTripLiteRepository> {
  /**
   * Providers rather than values, so both sources are resolved only when get is called.
   */
  private final Provider<RemoteChainTripLiteDataSource> remoteTripLiteDataSourceProvider;
  private final Provider<LocalChainTripLiteDataSource> localTripLiteDataSourceProvider;

  public ChainingTripLiteRepository_Factory(Provider<RemoteChainTripLiteDataSource> remoteTripLiteDataSourceProvider, Provider<LocalChainTripLiteDataSource> localTripLiteDataSourceProvider) {
    this.remoteTripLiteDataSourceProvider = remoteTripLiteDataSourceProvider;
    this.localTripLiteDataSourceProvider = localTripLiteDataSourceProvider;
  }

  @Override
  public ChainingTripLiteRepository get() {
    // Each call builds a new repository, and the remote provider is asked before the local one.
    return newInstance(remoteTripLiteDataSourceProvider.get(), localTripLiteDataSourceProvider.get());
  }

  public static ChainingTripLiteRepository_Factory create(Provider<RemoteChainTripLiteDataSource> remoteTripLiteDataSourceProvider, Provider<LocalChainTripLiteDataSource> localTripLiteDataSourceProvider) {
    return new ChainingTripLiteRepository_Factory(remoteTripLiteDataSourceProvider, localTripLiteDataSourceProvider);
  }

  /**
   * Takes the remote source and then the local one, matching the constructor, for callers that
   * already hold both sources and need no factory instance.
   */
  public static ChainingTripLiteRepository newInstance(RemoteChainTripLiteDataSource remoteTripLiteDataSource, LocalChainTripLiteDataSource localTripLiteDataSource) {
    return new ChainingTripLiteRepository(remoteTripLiteDataSource, localTripLiteDataSource);
  }
}
