/*
 * Supplies the chaining Service by passing Android Resources from its provider to
 * NetworkModule.provideChainingService and rejecting a null result.
 */
package com.miroro.sparkdriver.di;

import android.content.res.Resources;

import com.miroro.sparkdriver.data.model.restheaders.Service;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkModule_ProvideChainingServiceFactory implements Factory<Service> {
  private final NetworkModule module;

  private final Provider<Resources> resourcesProvider;

  public NetworkModule_ProvideChainingServiceFactory(NetworkModule module,
      Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public Service get() {
    // Resources are fetched on each get(), so the Service is built from whatever the provider
    // yields at that moment.
    return provideChainingService(module, resourcesProvider.get());
  }

  public static NetworkModule_ProvideChainingServiceFactory create(NetworkModule module,
      Provider<Resources> resourcesProvider) {
    return new NetworkModule_ProvideChainingServiceFactory(module, resourcesProvider);
  }

  public static Service provideChainingService(NetworkModule instance, Resources resources) {
    Service service = instance.provideChainingService(resources);
    // Throws NullPointerException here if the module produced no Service.
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
