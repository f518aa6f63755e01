/*
 * Supplies a FailsafeApiService by asking NetworkModule to build it from a RestClient. get() takes
 * a RestClient from its provider and passes it to the static helper. The helper calls the module
 * and rejects a null result. The constructor and create() only store the module and the provider.
 */
package com.miroro.sparkdriver.di;

import com.miroro.sparkdriver.rest.FailsafeApiService;
import com.miroro.sparkdriver.rest.RestClient;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} implementation for the {@link NetworkModule#provideAuthenticatedFailsafeApiService(RestClient)}
 * method.
 */
public final class NetworkModule_ProvideAuthenticatedFailsafeApiServiceFactory implements Factory<FailsafeApiService> {
  private final NetworkModule module;

  private final Provider<RestClient> restClientProvider;

  public NetworkModule_ProvideAuthenticatedFailsafeApiServiceFactory(NetworkModule module,
      Provider<RestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public FailsafeApiService get() {
    // Nothing is cached. Every call to get() reads the provider again and runs the module method
    // again.
    return provideAuthenticatedFailsafeApiService(module, restClientProvider.get());
  }

  public static NetworkModule_ProvideAuthenticatedFailsafeApiServiceFactory create(NetworkModule module,
      Provider<RestClient> restClientProvider) {
    return new NetworkModule_ProvideAuthenticatedFailsafeApiServiceFactory(module, restClientProvider);
  }

  /**
   * Proxies {@link NetworkModule#provideAuthenticatedFailsafeApiService(RestClient)}.
   */
  public static FailsafeApiService provideAuthenticatedFailsafeApiService(NetworkModule instance,
      RestClient restClient) {
    FailsafeApiService service = instance.provideAuthenticatedFailsafeApiService(restClient);
    // Throws NullPointerException if the module method returned null, so callers never receive a
    // null service.
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
