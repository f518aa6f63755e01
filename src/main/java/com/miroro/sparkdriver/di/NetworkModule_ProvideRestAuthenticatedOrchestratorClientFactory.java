/*
 * Creates the RestClient returned by NetworkModule.provideRestAuthenticatedOrchestratorClient. Its
 * inputs are a Gson, Android Resources and an OkHttpClient, each behind a Provider. get() resolves
 * the three in argument order and passes them through the static provide method. That method calls
 * the module and rejects a null client with NullPointerException. The factory holds no built
 * client, so repeated get() calls each invoke the module.
 */
package com.miroro.sparkdriver.di;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.miroro.sparkdriver.rest.RestClient;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideRestAuthenticatedOrchestratorClientFactory implements Factory<RestClient> {
  private final NetworkModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<Resources> resourcesProvider;

  /**
   * Which OkHttpClient arrives here depends on the provider given to the constructor or create;
   * this class does not choose it.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideRestAuthenticatedOrchestratorClientFactory(NetworkModule module,
      Provider<Gson> gsonProvider, Provider<Resources> resourcesProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.resourcesProvider = resourcesProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public RestClient get() {
    // Evaluation order is Gson, Resources, OkHttpClient; a failure in any of them means the module
    // method is not called.
    return provideRestAuthenticatedOrchestratorClient(module, gsonProvider.get(), resourcesProvider.get(), okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideRestAuthenticatedOrchestratorClientFactory create(
      NetworkModule module, Provider<Gson> gsonProvider, Provider<Resources> resourcesProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideRestAuthenticatedOrchestratorClientFactory(module, gsonProvider, resourcesProvider, okHttpClientProvider);
  }

  public static RestClient provideRestAuthenticatedOrchestratorClient(NetworkModule instance,
      Gson gson, Resources resources, OkHttpClient okHttpClient) {
    // All construction logic lives in the module; this line only forwards the three values.
    RestClient client = instance.provideRestAuthenticatedOrchestratorClient(gson, resources, okHttpClient);
    // Throws NullPointerException if the module produced null.
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
