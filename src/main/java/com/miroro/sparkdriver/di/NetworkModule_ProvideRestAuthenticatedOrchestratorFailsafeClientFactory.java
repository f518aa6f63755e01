/*
 * Supplies the RestClient from NetworkModule.provideRestAuthenticatedOrchestratorFailsafeClient,
 * combining a Gson, Resources and an OkHttpClient. Construction only records the module and
 * providers. Each get() resolves the three providers, calls the static method, and returns the
 * module's result after a null check. Nothing is cached, so two get() calls yield two module
 * invocations.
 */
package com.miroro.sparkdriver.di;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.miroro.sparkdriver.rest.RestClient;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideRestAuthenticatedOrchestratorFailsafeClientFactory implements Factory<RestClient> {
  /**
   * Target of every provide call; the module, not this factory, decides how the client is
   * configured.
   */
  private final NetworkModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<Resources> resourcesProvider;

  /**
   * Kept as a Provider so the HTTP client is created or looked up only when this client is
   * requested.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideRestAuthenticatedOrchestratorFailsafeClientFactory(
      NetworkModule module, Provider<Gson> gsonProvider, Provider<Resources> resourcesProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.resourcesProvider = resourcesProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public RestClient get() {
    // The three dependencies are resolved freshly here on each call, in parameter order.
    return provideRestAuthenticatedOrchestratorFailsafeClient(module, gsonProvider.get(), resourcesProvider.get(), okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideRestAuthenticatedOrchestratorFailsafeClientFactory create(
      NetworkModule module, Provider<Gson> gsonProvider, Provider<Resources> resourcesProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideRestAuthenticatedOrchestratorFailsafeClientFactory(module, gsonProvider, resourcesProvider, okHttpClientProvider);
  }

  /**
   * Direct entry point for callers that already hold all three dependencies and want to skip the
   * providers.
   */
  public static RestClient provideRestAuthenticatedOrchestratorFailsafeClient(NetworkModule instance,
      Gson gson, Resources resources, OkHttpClient okHttpClient) {
    RestClient client = instance.provideRestAuthenticatedOrchestratorFailsafeClient(gson, resources, okHttpClient);
    // Rejects a null client with NullPointerException so dependents never receive null.
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
