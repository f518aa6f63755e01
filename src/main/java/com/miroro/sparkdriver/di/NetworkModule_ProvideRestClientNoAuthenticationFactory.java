/*
 * Builds the RestClient that NetworkModule.provideRestClientNoAuthentication returns, from a Gson,
 * Resources and an OkHttpClient. The constructor and create store only the module and three
 * providers. get() resolves the providers on each call and hands the values to the static method.
 * That method invokes the module and fails fast on a null result. No client is remembered between
 * calls.
 */
package com.miroro.sparkdriver.di;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.miroro.sparkdriver.rest.RestClient;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideRestClientNoAuthenticationFactory implements Factory<RestClient> {
  private final NetworkModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<Resources> resourcesProvider;

  /**
   * The HTTP client is taken from this provider as given; which OkHttpClient binding feeds it is
   * set by whoever calls the constructor or create.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideRestClientNoAuthenticationFactory(NetworkModule module,
      Provider<Gson> gsonProvider, Provider<Resources> resourcesProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.resourcesProvider = resourcesProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public RestClient get() {
    // Gson, Resources and OkHttpClient are obtained in that order every time this runs.
    return provideRestClientNoAuthentication(module, gsonProvider.get(), resourcesProvider.get(), okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideRestClientNoAuthenticationFactory create(
      NetworkModule module, Provider<Gson> gsonProvider, Provider<Resources> resourcesProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideRestClientNoAuthenticationFactory(module, gsonProvider, resourcesProvider, okHttpClientProvider);
  }

  /**
   * Usable without providers when all three inputs are already in hand; arguments pass to the
   * module in the same order.
   */
  public static RestClient provideRestClientNoAuthentication(NetworkModule instance, Gson gson,
      Resources resources, OkHttpClient okHttpClient) {
    RestClient client = instance.provideRestClientNoAuthentication(gson, resources, okHttpClient);
    // A null from the module becomes a NullPointerException here.
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
