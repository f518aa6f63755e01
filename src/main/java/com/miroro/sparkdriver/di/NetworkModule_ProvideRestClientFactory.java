/*
 * Yields the RestClient built by NetworkModule.provideRestClient from Gson, Resources and an
 * OkHttpClient. The three providers stay untouched until get(), which resolves them left to right
 * and delegates to the static provide method. That method calls the module and throws
 * NullPointerException if it returns null. Each get() causes a new module call.
 */
package com.miroro.sparkdriver.di;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.miroro.sparkdriver.rest.RestClient;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideRestClientFactory implements Factory<RestClient> {
  private final NetworkModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<Resources> resourcesProvider;

  /**
   * Its value is fetched only inside get(), so constructing this factory never touches the HTTP
   * client binding.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideRestClientFactory(NetworkModule module,
      Provider<Gson> gsonProvider, Provider<Resources> resourcesProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.resourcesProvider = resourcesProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public RestClient get() {
    // An exception from any provider propagates out of get() unchanged, and the module is not
    // invoked.
    return provideRestClient(module, gsonProvider.get(), resourcesProvider.get(), okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideRestClientFactory create(NetworkModule module,
      Provider<Gson> gsonProvider, Provider<Resources> resourcesProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideRestClientFactory(module, gsonProvider, resourcesProvider, okHttpClientProvider);
  }

  /**
   * Static so the same construction path serves both get() and callers holding concrete arguments.
   */
  public static RestClient provideRestClient(NetworkModule instance, Gson gson, Resources resources,
      OkHttpClient okHttpClient) {
    RestClient client = instance.provideRestClient(gson, resources, okHttpClient);
    // Stops a null client at its source with a NullPointerException.
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
