/*
 * Builds the orchestrator Service value by passing Android Resources to
 * NetworkModule.provideOrchestratorService. Each get() fetches Resources from its provider and
 * forwards it to the static method, which calls the module and throws NullPointerException on a
 * null result.
 */
package com.miroro.sparkdriver.di;

import android.content.res.Resources;

import com.miroro.sparkdriver.data.model.restheaders.Service;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkModule_ProvideOrchestratorServiceFactory implements Factory<Service> {
  private final NetworkModule module;

  private final Provider<Resources> resourcesProvider;

  public NetworkModule_ProvideOrchestratorServiceFactory(NetworkModule module,
      Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public Service get() {
    return provideOrchestratorService(module, resourcesProvider.get());
  }

  public static NetworkModule_ProvideOrchestratorServiceFactory create(NetworkModule module,
      Provider<Resources> resourcesProvider) {
    return new NetworkModule_ProvideOrchestratorServiceFactory(module, resourcesProvider);
  }

  public static Service provideOrchestratorService(NetworkModule instance, Resources resources) {
    Service service = instance.provideOrchestratorService(resources);
    // Without this check a null Service would pass to every dependent; here it fails where it is
    // created.
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
