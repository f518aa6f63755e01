/*
 * Supplies the Lmde Service by passing Android Resources from its provider to
 * NetworkModule.provideLmdeService and rejecting a null result.
 */
package com.miroro.sparkdriver.di;

import android.content.res.Resources;

import com.miroro.sparkdriver.data.model.restheaders.Service;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkModule_ProvideLmdeServiceFactory implements Factory<Service> {
  private final NetworkModule module;

  private final Provider<Resources> resourcesProvider;

  public NetworkModule_ProvideLmdeServiceFactory(NetworkModule module,
      Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public Service get() {
    // Resources are taken fresh on each call, so each Service is built from the provider's current
    // value.
    return provideLmdeService(module, resourcesProvider.get());
  }

  public static NetworkModule_ProvideLmdeServiceFactory create(NetworkModule module,
      Provider<Resources> resourcesProvider) {
    return new NetworkModule_ProvideLmdeServiceFactory(module, resourcesProvider);
  }

  public static Service provideLmdeService(NetworkModule instance, Resources resources) {
    Service service = instance.provideLmdeService(resources);
    // Throws NullPointerException if the module produced no Service.
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
