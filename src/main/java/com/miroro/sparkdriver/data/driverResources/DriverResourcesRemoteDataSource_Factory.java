/*
 * Builds a DriverResourcesRemoteDataSource for dependency injection from two raw providers, one
 * for the orchestrator API service and one for PXManager. Each get() call asks both providers for
 * a value, casts them, and passes them to newInstance, which calls the constructor directly.
 * create and the public constructor build the same factory.
 */
package com.miroro.sparkdriver.data.driverResources;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes DriverResourcesRemoteDataSource from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DriverResourcesRemoteDataSource_Factory implements Factory<DriverResourcesRemoteDataSource> {
  private final Provider orchestratorApiServiceProvider;
  private final Provider pxManagerProvider;

  public DriverResourcesRemoteDataSource_Factory(Provider orchestratorApiServiceProvider, Provider pxManagerProvider) {
    this.orchestratorApiServiceProvider = orchestratorApiServiceProvider;
    this.pxManagerProvider = pxManagerProvider;
  }

  @Override
  public DriverResourcesRemoteDataSource get() {
    // The providers are raw, so these casts are unchecked at compile time. A provider bound to
    // another type fails here with ClassCastException.
    return newInstance((com.miroro.sparkdriver.rest.OrchestratorApiService) orchestratorApiServiceProvider.get(), (com.miroro.sparkdriver.security.PXManager) pxManagerProvider.get());
  }

  public static DriverResourcesRemoteDataSource_Factory create(Provider orchestratorApiServiceProvider, Provider pxManagerProvider) {
    return new DriverResourcesRemoteDataSource_Factory(orchestratorApiServiceProvider, pxManagerProvider);
  }

  public static DriverResourcesRemoteDataSource newInstance(com.miroro.sparkdriver.rest.OrchestratorApiService orchestratorApiService, com.miroro.sparkdriver.security.PXManager pxManager) {
    return new DriverResourcesRemoteDataSource(orchestratorApiService, pxManager);
  }
}
