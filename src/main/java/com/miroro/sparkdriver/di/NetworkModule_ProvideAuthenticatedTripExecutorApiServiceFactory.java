/*
 * Supplies TripExecutorApiService by taking a RestClient from its provider and asking
 * NetworkModule to build the service from it, rejecting a null result.
 */
package com.miroro.sparkdriver.di;

import com.miroro.sparkdriver.rest.RestClient;
import com.miroro.sparkdriver.rest.TripExecutorApiService;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkModule_ProvideAuthenticatedTripExecutorApiServiceFactory implements Factory<TripExecutorApiService> {
  private final NetworkModule module;

  private final Provider<RestClient> restClientProvider;

  public NetworkModule_ProvideAuthenticatedTripExecutorApiServiceFactory(NetworkModule module,
      Provider<RestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public TripExecutorApiService get() {
    // Each call asks restClientProvider again. Whether services share one RestClient depends on
    // how that provider is scoped.
    return provideAuthenticatedTripExecutorApiService(module, restClientProvider.get());
  }

  public static NetworkModule_ProvideAuthenticatedTripExecutorApiServiceFactory create(
      NetworkModule module, Provider<RestClient> restClientProvider) {
    return new NetworkModule_ProvideAuthenticatedTripExecutorApiServiceFactory(module, restClientProvider);
  }

  public static TripExecutorApiService provideAuthenticatedTripExecutorApiService(
      NetworkModule instance, RestClient restClient) {
    TripExecutorApiService service = instance.provideAuthenticatedTripExecutorApiService(restClient);
    // Fails with NullPointerException instead of returning null when the module method produces no
    // service.
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
