/*
 * Produces a RestClient by passing Gson, Resources and an OkHttpClient to
 * NetworkModule.provideRestAuthenticatedChainingClient. On each get() the three providers are
 * queried in that order, and the static provide method rejects a null client. Several factories in
 * this package build a RestClient from the same three inputs, so this one differs only in the
 * module method it calls.
 */
package com.miroro.sparkdriver.di;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.miroro.sparkdriver.rest.RestClient;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideRestAuthenticatedChainingClientFactory implements Factory<RestClient> {
  private final NetworkModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<Resources> resourcesProvider;

  /**
   * The OkHttpClient comes from its own provider, so the HTTP stack behind this client is whatever
   * that binding supplies.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideRestAuthenticatedChainingClientFactory(NetworkModule module,
      Provider<Gson> gsonProvider, Provider<Resources> resourcesProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.resourcesProvider = resourcesProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public RestClient get() {
    // Each call resolves Gson, then Resources, then OkHttpClient; an exception in an earlier
    // provider stops the later ones.
    return provideRestAuthenticatedChainingClient(module, gsonProvider.get(), resourcesProvider.get(), okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideRestAuthenticatedChainingClientFactory create(
      NetworkModule module, Provider<Gson> gsonProvider, Provider<Resources> resourcesProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideRestAuthenticatedChainingClientFactory(module, gsonProvider, resourcesProvider, okHttpClientProvider);
  }

  public static RestClient provideRestAuthenticatedChainingClient(NetworkModule instance,
      Gson gson, Resources resources, OkHttpClient okHttpClient) {
    RestClient client = instance.provideRestAuthenticatedChainingClient(gson, resources, okHttpClient);
    // Turns a null client into an immediate NullPointerException.
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
