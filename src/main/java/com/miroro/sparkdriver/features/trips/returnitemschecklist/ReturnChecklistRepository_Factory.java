/*
 * Builds ReturnChecklistRepository instances from a TripExecutorApiService and a PXManager, each
 * taken from a Provider.
 */
package com.miroro.sparkdriver.features.trips.returnitemschecklist;

import com.miroro.sparkdriver.rest.TripExecutorApiService;
import com.miroro.sparkdriver.security.PXManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReturnChecklistRepository_Factory implements Factory<ReturnChecklistRepository> {
  private final Provider<TripExecutorApiService> tripExecutorApiServiceProvider;

  private final Provider<PXManager> pxManagerProvider;

  public ReturnChecklistRepository_Factory(Provider<TripExecutorApiService> tripExecutorApiServiceProvider,
      Provider<PXManager> pxManagerProvider) {
    this.tripExecutorApiServiceProvider = tripExecutorApiServiceProvider;
    this.pxManagerProvider = pxManagerProvider;
  }

  /**
   * Calls both providers on every request and constructs a new repository each time; the factory
   * caches no instance.
   */
  @Override
  public ReturnChecklistRepository get() {
    return newInstance(tripExecutorApiServiceProvider.get(), pxManagerProvider.get());
  }

  public static ReturnChecklistRepository_Factory create(
      Provider<TripExecutorApiService> tripExecutorApiServiceProvider,
      Provider<PXManager> pxManagerProvider) {
    return new ReturnChecklistRepository_Factory(tripExecutorApiServiceProvider, pxManagerProvider);
  }

  /**
   * Lets a caller that already holds both dependencies build a repository directly without
   * providers; get also routes through here.
   */
  public static ReturnChecklistRepository newInstance(TripExecutorApiService tripExecutorApiService,
      PXManager pxManager) {
    return new ReturnChecklistRepository(tripExecutorApiService, pxManager);
  }
}
