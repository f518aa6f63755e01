/*
 * Dagger factory for RemoteBoosterOfferData, which needs an OrchestratorApiService and a
 * PXManager. get() resolves both providers, orchestrator first, and hands them to newInstance,
 * which constructs a new object on every call. create only wraps the two providers and resolves
 * nothing until get() runs.
 */
package com.miroro.sparkdriver.data.boosterOffers.remote;

import com.miroro.sparkdriver.rest.OrchestratorApiService;
import com.miroro.sparkdriver.security.PXManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteBoosterOfferData_Factory implements Factory<RemoteBoosterOfferData> {
  private final Provider<OrchestratorApiService> orchestratorApiServiceProvider;

  private final Provider<PXManager> pxManagerProvider;

  public RemoteBoosterOfferData_Factory(
      Provider<OrchestratorApiService> orchestratorApiServiceProvider,
      Provider<PXManager> pxManagerProvider) {
    this.orchestratorApiServiceProvider = orchestratorApiServiceProvider;
    this.pxManagerProvider = pxManagerProvider;
  }

  @Override
  public RemoteBoosterOfferData get() {
    // Argument order matters: newInstance takes the orchestrator service first, matching the
    // constructor's parameter order.
    return newInstance(orchestratorApiServiceProvider.get(), pxManagerProvider.get());
  }

  public static RemoteBoosterOfferData_Factory create(
      Provider<OrchestratorApiService> orchestratorApiServiceProvider,
      Provider<PXManager> pxManagerProvider) {
    return new RemoteBoosterOfferData_Factory(orchestratorApiServiceProvider, pxManagerProvider);
  }

  public static RemoteBoosterOfferData newInstance(
      OrchestratorApiService orchestratorApiService, PXManager pxManager) {
    return new RemoteBoosterOfferData(orchestratorApiService, pxManager);
  }
}
