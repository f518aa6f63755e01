/*
 * Supplies an OrchestratorApiService by passing a RestClient from its provider to NetworkModule.
 * get() reads the provider and delegates to the static helper. The helper calls the module and
 * rejects a null result. The constructor and create() only store the two references.
 */
package com.miroro.sparkdriver.di;

import com.miroro.sparkdriver.rest.OrchestratorApiService;
import com.miroro.sparkdriver.rest.RestClient;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} implementation for the {@link NetworkModule#provideAuthenticatedOrchestratorApiService(RestClient)}
 * method.
 */
public final class NetworkModule_ProvideAuthenticatedOrchestratorApiServiceFactory implements Factory<OrchestratorApiService> {
  private final NetworkModule module;

  private final Provider<RestClient> restClientProvider;

  public NetworkModule_ProvideAuthenticatedOrchestratorApiServiceFactory(NetworkModule module,
      Provider<RestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public OrchestratorApiService get() {
    // Each call reads the provider and runs the module method again. Nothing is kept between
    // calls.
    return provideAuthenticatedOrchestratorApiService(module, restClientProvider.get());
  }

  public static NetworkModule_ProvideAuthenticatedOrchestratorApiServiceFactory create(NetworkModule module,
      Provider<RestClient> restClientProvider) {
    return new NetworkModule_ProvideAuthenticatedOrchestratorApiServiceFactory(module, restClientProvider);
  }

  /**
   * Proxies {@link NetworkModule#provideAuthenticatedOrchestratorApiService(RestClient)}.
   */
  public static OrchestratorApiService provideAuthenticatedOrchestratorApiService(
      NetworkModule instance, RestClient restClient) {
    OrchestratorApiService service = instance.provideAuthenticatedOrchestratorApiService(restClient);
    // Throws NullPointerException if the module returned null, instead of handing a null service
    // to callers.
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
