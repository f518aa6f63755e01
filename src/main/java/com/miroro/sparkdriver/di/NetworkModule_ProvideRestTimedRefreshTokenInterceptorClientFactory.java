/*
 * Provides the RestClient made by NetworkModule.provideRestTimedRefreshTokenInterceptorClient from
 * Gson, Resources and an OkHttpClient. The factory stores the three providers at construction and
 * calls them only inside get(), in argument order. The static provide method then invokes the
 * module and throws NullPointerException if it returns null. Because nothing is cached, each get()
 * ends in a separate module call.
 */
package com.miroro.sparkdriver.di;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.miroro.sparkdriver.rest.RestClient;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideRestTimedRefreshTokenInterceptorClientFactory implements Factory<RestClient> {
  /**
   * One module object is used for every call; any state it keeps is shared by all clients it
   * builds.
   */
  private final NetworkModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<Resources> resourcesProvider;

  /**
   * The OkHttpClient is resolved lazily from this provider, so the refresh behaviour of the HTTP
   * layer is set by that binding, not here.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideRestTimedRefreshTokenInterceptorClientFactory(NetworkModule module,
      Provider<Gson> gsonProvider, Provider<Resources> resourcesProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.resourcesProvider = resourcesProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public RestClient get() {
    // If the Gson or Resources provider throws, the OkHttpClient is never requested and no client
    // is built.
    return provideRestTimedRefreshTokenInterceptorClient(module, gsonProvider.get(), resourcesProvider.get(), okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideRestTimedRefreshTokenInterceptorClientFactory create(
      NetworkModule module, Provider<Gson> gsonProvider, Provider<Resources> resourcesProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideRestTimedRefreshTokenInterceptorClientFactory(module, gsonProvider, resourcesProvider, okHttpClientProvider);
  }

  /**
   * Lets callers supply concrete values and skip the providers entirely.
   */
  public static RestClient provideRestTimedRefreshTokenInterceptorClient(NetworkModule instance,
      Gson gson, Resources resources, OkHttpClient okHttpClient) {
    RestClient client = instance.provideRestTimedRefreshTokenInterceptorClient(gson, resources, okHttpClient);
    // Guarantees a non-null client or an immediate NullPointerException.
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
