/*
 * Supplies RemoteChainTripLiteDataSource to Dagger from two providers, a TripExecutorApiService
 * and a PXManager. get() resolves both, the API service first, and hands them to newInstance,
 * while create and the constructor only store the providers.
 */
package com.miroro.sparkdriver.chaining.repository.trip.remote;

import com.miroro.sparkdriver.rest.TripExecutorApiService;
import com.miroro.sparkdriver.security.PXManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteChainTripLiteDataSource_Factory implements Factory {
  private final Provider<TripExecutorApiService> tripExecutorApiServiceProvider;

  private final Provider<PXManager> pxManagerProvider;

  public RemoteChainTripLiteDataSource_Factory(
      Provider<TripExecutorApiService> tripExecutorApiServiceProvider,
      Provider<PXManager> pxManagerProvider) {
    this.tripExecutorApiServiceProvider = tripExecutorApiServiceProvider;
    this.pxManagerProvider = pxManagerProvider;
  }

  @Override
  public RemoteChainTripLiteDataSource get() {
    // Both providers are called on every get(), so whether the service or the PXManager is shared
    // across instances depends on their scoping.
    return newInstance(tripExecutorApiServiceProvider.get(), pxManagerProvider.get());
  }

  public static RemoteChainTripLiteDataSource_Factory create(
      Provider<TripExecutorApiService> tripExecutorApiServiceProvider,
      Provider<PXManager> pxManagerProvider) {
    return new RemoteChainTripLiteDataSource_Factory(tripExecutorApiServiceProvider, pxManagerProvider);
  }

  public static RemoteChainTripLiteDataSource newInstance(
      TripExecutorApiService tripExecutorApiService, PXManager pxManager) {
    return new RemoteChainTripLiteDataSource(tripExecutorApiService, pxManager);
  }
}
