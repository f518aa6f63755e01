/*
 * Supplies an OrchestratorFailsafeApiService by giving NetworkModule a RestClient from its
 * provider. get() reads the provider and delegates to the static helper. The helper calls the
 * module and throws if the result is null. The constructor and create() only store the module and
 * the provider, so nothing is built until get() runs.
 */
package com.miroro.sparkdriver.di;

import com.miroro.sparkdriver.rest.OrchestratorFailsafeApiService;
import com.miroro.sparkdriver.rest.RestClient;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} implementation for the {@link NetworkModule#provideAuthenticatedOrchestratorFailsafeApiService(RestClient)}
 * method.
 */
public final class NetworkModule_ProvideAuthenticatedOrchestratorFailsafeApiServiceFactory implements Factory<OrchestratorFailsafeApiService> {
  private final NetworkModule module;

  private final Provider<RestClient> restClientProvider;

  public NetworkModule_ProvideAuthenticatedOrchestratorFailsafeApiServiceFactory(
      NetworkModule module, Provider<RestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public OrchestratorFailsafeApiService get() {
    // No caching here. Each call reads the RestClient provider again and calls the module again.
    return provideAuthenticatedOrchestratorFailsafeApiService(module, restClientProvider.get());
  }

  public static NetworkModule_ProvideAuthenticatedOrchestratorFailsafeApiServiceFactory create(NetworkModule module,
      Provider<RestClient> restClientProvider) {
    return new NetworkModule_ProvideAuthenticatedOrchestratorFailsafeApiServiceFactory(module, restClientProvider);
  }

  /**
   * Proxies {@link NetworkModule#provideAuthenticatedOrchestratorFailsafeApiService(RestClient)}.
   */
  public static OrchestratorFailsafeApiService provideAuthenticatedOrchestratorFailsafeApiService(
      NetworkModule instance, RestClient restClient) {
    OrchestratorFailsafeApiService service = instance.provideAuthenticatedOrchestratorFailsafeApiService(restClient);
    // A null from the module becomes a NullPointerException at this point, so callers never
    // receive a null service.
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
