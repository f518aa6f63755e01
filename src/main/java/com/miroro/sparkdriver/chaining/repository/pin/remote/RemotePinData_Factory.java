/*
 * Builds RemotePinData objects for Dagger from two providers, one for TripExecutorApiService and
 * one for PXManager; get() draws one value from each and hands both to newInstance, which calls
 * the constructor.
 */
package com.miroro.sparkdriver.chaining.repository.pin.remote;

import com.miroro.sparkdriver.rest.TripExecutorApiService;
import com.miroro.sparkdriver.security.PXManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemotePinData_Factory implements Factory<RemotePinData> {
  private final Provider<TripExecutorApiService> tripExecutorApiServiceProvider;

  private final Provider<PXManager> pxManagerProvider;

  public RemotePinData_Factory(Provider<TripExecutorApiService> tripExecutorApiServiceProvider,
      Provider<PXManager> pxManagerProvider) {
    this.tripExecutorApiServiceProvider = tripExecutorApiServiceProvider;
    this.pxManagerProvider = pxManagerProvider;
  }

  @Override
  public RemotePinData get() {
    // Both providers are read on each call, in constructor-argument order, and a new RemotePinData
    // results every time; neither value is kept here.
    return newInstance(tripExecutorApiServiceProvider.get(), pxManagerProvider.get());
  }

  public static RemotePinData_Factory create(
      Provider<TripExecutorApiService> tripExecutorApiServiceProvider,
      Provider<PXManager> pxManagerProvider) {
    return new RemotePinData_Factory(tripExecutorApiServiceProvider, pxManagerProvider);
  }

  /**
   * Static route for callers that already hold both dependencies and need no providers.
   */
  public static RemotePinData newInstance(TripExecutorApiService tripExecutorApiService,
      PXManager pxManager) {
    return new RemotePinData(tripExecutorApiService, pxManager);
  }
}
