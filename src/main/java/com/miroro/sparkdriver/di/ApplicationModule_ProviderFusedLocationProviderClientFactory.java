/*
 * Hands Google Play services' FusedLocationProviderClient to the Dagger graph by calling
 * ApplicationModule.providerFusedLocationProviderClient through a static helper that rejects null.
 * The stored module is the factory's only state.
 */
package com.miroro.sparkdriver.di;

import com.google.android.gms.location.FusedLocationProviderClient;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class ApplicationModule_ProviderFusedLocationProviderClientFactory implements Factory<FusedLocationProviderClient> {
  private final ApplicationModule module;

  public ApplicationModule_ProviderFusedLocationProviderClientFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public FusedLocationProviderClient get() {
    // There is no caching here, and each call reaches the module again, so sharing one client has
    // to come from the module or from a Dagger scope wrapping this factory.
    return providerFusedLocationProviderClient(module);
  }

  public static ApplicationModule_ProviderFusedLocationProviderClientFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProviderFusedLocationProviderClientFactory(module);
  }

  public static FusedLocationProviderClient providerFusedLocationProviderClient(
      ApplicationModule instance) {
    FusedLocationProviderClient client = instance.providerFusedLocationProviderClient();
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
