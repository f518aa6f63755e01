/*
 * Returns a RestClient made by NetworkModule.provideRestAuthenticatedFailsafeClient from Gson,
 * Resources and an OkHttpClient. The constructor and create store the module and three providers
 * without calling them. get() resolves the three providers, then delegates to the static method,
 * which invokes the module and throws if it returned null. No client is cached, so each get() asks
 * the module again.
 */
package com.miroro.sparkdriver.di;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.miroro.sparkdriver.rest.RestClient;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideRestAuthenticatedFailsafeClientFactory implements Factory<RestClient> {
  private final NetworkModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<Resources> resourcesProvider;

  /**
   * The HTTP client is injected rather than built here, so its interceptors and timeouts come from
   * that binding.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideRestAuthenticatedFailsafeClientFactory(NetworkModule module,
      Provider<Gson> gsonProvider, Provider<Resources> resourcesProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.resourcesProvider = resourcesProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public RestClient get() {
    // Dependencies are fetched on every call, never at construction.
    return provideRestAuthenticatedFailsafeClient(module, gsonProvider.get(), resourcesProvider.get(), okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideRestAuthenticatedFailsafeClientFactory create(
      NetworkModule module, Provider<Gson> gsonProvider, Provider<Resources> resourcesProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideRestAuthenticatedFailsafeClientFactory(module, gsonProvider, resourcesProvider, okHttpClientProvider);
  }

  /**
   * Lets code with concrete Gson, Resources and OkHttpClient values obtain the client without
   * going through providers.
   */
  public static RestClient provideRestAuthenticatedFailsafeClient(NetworkModule instance,
      Gson gson, Resources resources, OkHttpClient okHttpClient) {
    RestClient client = instance.provideRestAuthenticatedFailsafeClient(gson, resources, okHttpClient);
    // Makes a null return from the module fail right here.
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
