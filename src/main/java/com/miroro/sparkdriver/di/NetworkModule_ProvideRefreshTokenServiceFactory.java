/*
 * Builds the RefreshTokenService from a RestClient through
 * NetworkModule.provideRefreshTokenService. Each get() asks the RestClient provider for a client.
 * Which of the several RestClient bindings gets used is therefore decided by the provider handed
 * to the constructor or create, not here.
 */
package com.miroro.sparkdriver.di;

import com.miroro.sparkdriver.rest.RefreshTokenService;
import com.miroro.sparkdriver.rest.RestClient;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkModule_ProvideRefreshTokenServiceFactory implements Factory<RefreshTokenService> {
  private final NetworkModule module;

  /**
   * Resolved on each get(), so the client is requested only when a service is actually needed.
   */
  private final Provider<RestClient> restClientProvider;

  public NetworkModule_ProvideRefreshTokenServiceFactory(NetworkModule module,
      Provider<RestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public RefreshTokenService get() {
    return provideRefreshTokenService(module, restClientProvider.get());
  }

  public static NetworkModule_ProvideRefreshTokenServiceFactory create(NetworkModule module,
      Provider<RestClient> restClientProvider) {
    return new NetworkModule_ProvideRefreshTokenServiceFactory(module, restClientProvider);
  }

  public static RefreshTokenService provideRefreshTokenService(NetworkModule instance,
      RestClient restClient) {
    RefreshTokenService service = instance.provideRefreshTokenService(restClient);
    // Fails with NullPointerException when the module returns null, instead of letting a null
    // service escape.
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
