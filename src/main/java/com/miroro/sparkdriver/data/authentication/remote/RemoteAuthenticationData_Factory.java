/*
 * Creates RemoteAuthenticationData from three raw providers: the unauthenticated API service, the
 * PXManager and the unauthenticated orchestrator API service. get() reads all three when called,
 * casts each one to its concrete type and passes them to the constructor in that fixed order. The
 * parameters of create and newInstance follow the same order.
 */
package com.miroro.sparkdriver.data.authentication.remote;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes RemoteAuthenticationData from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class RemoteAuthenticationData_Factory implements Factory<RemoteAuthenticationData> {
  // Untyped Provider fields, so types are checked only by the casts in get().
  private final Provider unauthenticatedApiServiceProvider;
  private final Provider pxManagerProvider;
  private final Provider unauthenticatedOrchestratorApiServiceProvider;

  public RemoteAuthenticationData_Factory(Provider unauthenticatedApiServiceProvider, Provider pxManagerProvider, Provider unauthenticatedOrchestratorApiServiceProvider) {
    this.unauthenticatedApiServiceProvider = unauthenticatedApiServiceProvider;
    this.pxManagerProvider = pxManagerProvider;
    this.unauthenticatedOrchestratorApiServiceProvider = unauthenticatedOrchestratorApiServiceProvider;
  }

  @Override
  public RemoteAuthenticationData get() {
    // The providers are queried from left to right. A provider of the wrong type throws
    // ClassCastException here, not when the factory is built.
    return newInstance((com.miroro.sparkdriver.rest.UnauthenticatedApiService) unauthenticatedApiServiceProvider.get(), (com.miroro.sparkdriver.security.PXManager) pxManagerProvider.get(), (com.miroro.sparkdriver.rest.UnauthenticatedOrchestratorApiService) unauthenticatedOrchestratorApiServiceProvider.get());
  }

  public static RemoteAuthenticationData_Factory create(Provider unauthenticatedApiServiceProvider, Provider pxManagerProvider, Provider unauthenticatedOrchestratorApiServiceProvider) {
    return new RemoteAuthenticationData_Factory(unauthenticatedApiServiceProvider, pxManagerProvider, unauthenticatedOrchestratorApiServiceProvider);
  }

  // Lets callers build the object from dependencies they already hold, without going through the
  // providers.
  public static RemoteAuthenticationData newInstance(com.miroro.sparkdriver.rest.UnauthenticatedApiService unauthenticatedApiService, com.miroro.sparkdriver.security.PXManager pxManager, com.miroro.sparkdriver.rest.UnauthenticatedOrchestratorApiService unauthenticatedOrchestratorApiService) {
    return new RemoteAuthenticationData(unauthenticatedApiService, pxManager, unauthenticatedOrchestratorApiService);
  }
}
