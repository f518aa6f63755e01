/*
 * Creates LocationProviderFactory objects for Dagger from a Context provider, resolving the
 * Context only when get() runs. create() wraps a provider into this factory, and newInstance()
 * takes a Context directly.
 */
package com.miroro.sparkdriver.tracking;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationProviderFactory_Factory implements Factory<LocationProviderFactory> {
  private final Provider<Context> contextProvider;

  public LocationProviderFactory_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationProviderFactory get() {
    // Builds a new object per call, and the factory keeps no reference to what it built.
    return new LocationProviderFactory(contextProvider.get());
  }

  public static LocationProviderFactory_Factory create(Provider<Context> contextProvider) {
    return new LocationProviderFactory_Factory(contextProvider);
  }

  /** Proxies {@link LocationProviderFactory#LocationProviderFactory(Context)}. */
  public static LocationProviderFactory newInstance(Context context) {
    return new LocationProviderFactory(context);
  }
}
