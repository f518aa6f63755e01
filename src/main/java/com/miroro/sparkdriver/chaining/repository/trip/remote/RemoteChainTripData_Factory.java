/*
 * Supplies RemoteChainTripData to Dagger by resolving four providers and passing the results to
 * newInstance in that order: the trip executor API, the orchestrator failsafe API, feature flags
 * and a PXManager. create wraps the constructor, and newInstance builds from values a caller
 * already holds.
 */
package com.miroro.sparkdriver.chaining.repository.trip.remote;

import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;
import com.miroro.sparkdriver.rest.OrchestratorFailsafeApiService;
import com.miroro.sparkdriver.rest.TripExecutorApiService;
import com.miroro.sparkdriver.security.PXManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteChainTripData_Factory implements Factory {
  private final Provider<TripExecutorApiService> tripExecutorApiServiceProvider;

  private final Provider<OrchestratorFailsafeApiService> orchestratorFailsafeApiServiceProvider;

  /**
   * Holds a Provider of the FeatureFlagProvider object itself; calling get() on it returns that
   * object, not a flag value.
   */
  private final Provider<FeatureFlagProvider> featureFlagProvider;

  private final Provider<PXManager> pxManagerProvider;

  public RemoteChainTripData_Factory(
      Provider<TripExecutorApiService> tripExecutorApiServiceProvider,
      Provider<OrchestratorFailsafeApiService> orchestratorFailsafeApiServiceProvider,
      Provider<FeatureFlagProvider> featureFlagProvider,
      Provider<PXManager> pxManagerProvider) {
    this.tripExecutorApiServiceProvider = tripExecutorApiServiceProvider;
    this.orchestratorFailsafeApiServiceProvider = orchestratorFailsafeApiServiceProvider;
    this.featureFlagProvider = featureFlagProvider;
    this.pxManagerProvider = pxManagerProvider;
  }

  @Override
  public RemoteChainTripData get() {
    // Resolves the providers in field order on every call, so each get() builds a new
    // RemoteChainTripData from whatever the providers return at that moment.
    return newInstance(
        tripExecutorApiServiceProvider.get(),
        orchestratorFailsafeApiServiceProvider.get(),
        featureFlagProvider.get(),
        pxManagerProvider.get());
  }

  public static RemoteChainTripData_Factory create(
      Provider<TripExecutorApiService> tripExecutorApiServiceProvider,
      Provider<OrchestratorFailsafeApiService> orchestratorFailsafeApiServiceProvider,
      Provider<FeatureFlagProvider> featureFlagProvider,
      Provider<PXManager> pxManagerProvider) {
    return new RemoteChainTripData_Factory(
        tripExecutorApiServiceProvider,
        orchestratorFailsafeApiServiceProvider,
        featureFlagProvider,
        pxManagerProvider);
  }

  /**
   * The positional order must match the RemoteChainTripData constructor; the four types all
   * differ, so a swap would not compile.
   */
  public static RemoteChainTripData newInstance(
      TripExecutorApiService tripExecutorApiService,
      OrchestratorFailsafeApiService orchestratorFailsafeApiService,
      FeatureFlagProvider featureFlagProvider,
      PXManager pxManager) {
    return new RemoteChainTripData(
        tripExecutorApiService, orchestratorFailsafeApiService, featureFlagProvider, pxManager);
  }
}
