/*
 * Turns a RestClient into the ApiService bound in the Dagger graph by calling
 * NetworkModule.provideAuthenticatedApiService. The factory keeps the module and a RestClient
 * provider. get() resolves the RestClient first, then the static helper passes it to the module
 * and rejects a null service.
 */
package com.miroro.sparkdriver.di;

import com.miroro.sparkdriver.rest.ApiService;
import com.miroro.sparkdriver.rest.RestClient;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkModule_ProvideAuthenticatedApiServiceFactory implements Factory<ApiService> {
  private final NetworkModule module;

  private final Provider<RestClient> restClientProvider;

  public NetworkModule_ProvideAuthenticatedApiServiceFactory(NetworkModule module,
      Provider<RestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public ApiService get() {
    // The RestClient is fetched on every call, so whether callers share one client depends on how
    // the RestClient binding is scoped.
    return provideAuthenticatedApiService(module, restClientProvider.get());
  }

  public static NetworkModule_ProvideAuthenticatedApiServiceFactory create(NetworkModule module,
      Provider<RestClient> restClientProvider) {
    return new NetworkModule_ProvideAuthenticatedApiServiceFactory(module, restClientProvider);
  }

  public static ApiService provideAuthenticatedApiService(NetworkModule instance,
      RestClient restClient) {
    ApiService service = instance.provideAuthenticatedApiService(restClient);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
