/*
 * Builds RemoteStopData objects for Dagger from providers of WorkManager, TripExecutorApiService,
 * StopStatusUpdateInteractor and PXManager. The constructor only stores the four providers. get()
 * reads each one once and passes the values, in that order, to newInstance, which calls the
 * RemoteStopData constructor. Nothing is cached, so each get() yields a new object.
 */
package com.miroro.sparkdriver.chaining.repository.stop.remote;

import androidx.work.WorkManager;

import com.miroro.sparkdriver.rest.TripExecutorApiService;
import com.miroro.sparkdriver.security.PXManager;
import com.miroro.sparkdriver.workManager.chaining.stops.StopStatusUpdateInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteStopData_Factory implements Factory<RemoteStopData> {
  private final Provider<WorkManager> workManagerProvider;

  private final Provider<TripExecutorApiService> apiServiceProvider;

  private final Provider<StopStatusUpdateInteractor> interactorProvider;

  private final Provider<PXManager> pxManagerProvider;

  public RemoteStopData_Factory(Provider<WorkManager> workManagerProvider,
      Provider<TripExecutorApiService> apiServiceProvider,
      Provider<StopStatusUpdateInteractor> interactorProvider,
      Provider<PXManager> pxManagerProvider) {
    this.workManagerProvider = workManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.interactorProvider = interactorProvider;
    this.pxManagerProvider = pxManagerProvider;
  }

  @Override
  public RemoteStopData get() {
    // The four values are fetched in constructor order on each call; a provider that throws stops
    // construction before any later provider is read.
    return newInstance(workManagerProvider.get(), apiServiceProvider.get(), interactorProvider.get(), pxManagerProvider.get());
  }

  public static RemoteStopData_Factory create(Provider<WorkManager> workManagerProvider,
      Provider<TripExecutorApiService> apiServiceProvider,
      Provider<StopStatusUpdateInteractor> interactorProvider,
      Provider<PXManager> pxManagerProvider) {
    return new RemoteStopData_Factory(workManagerProvider, apiServiceProvider, interactorProvider, pxManagerProvider);
  }

  /**
   * Static entry point for code that already holds all four dependencies.
   */
  public static RemoteStopData newInstance(WorkManager workManager, TripExecutorApiService apiService,
      StopStatusUpdateInteractor interactor, PXManager pxManager) {
    return new RemoteStopData(workManager, apiService, interactor, pxManager);
  }
}
