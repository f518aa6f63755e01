/*
 * Builds LocationReceiver objects for Dagger, each holding an AppLocationManager taken from the
 * stored provider when get() is called. newInstance() does the same from a manager the caller
 * passes in.
 */
package com.miroro.sparkdriver.tracking;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationReceiver_Factory implements Factory<LocationReceiver> {
  private final Provider<AppLocationManager> appLocationManagerProvider;

  public LocationReceiver_Factory(Provider<AppLocationManager> appLocationManagerProvider) {
    this.appLocationManagerProvider = appLocationManagerProvider;
  }

  @Override
  public LocationReceiver get() {
    // The AppLocationManager is fetched afresh on each call, so its lifetime is set by the
    // provider's scope rather than by this factory.
    return new LocationReceiver(appLocationManagerProvider.get());
  }

  public static LocationReceiver_Factory create(Provider<AppLocationManager> appLocationManagerProvider) {
    return new LocationReceiver_Factory(appLocationManagerProvider);
  }

  /** Proxies {@link LocationReceiver#LocationReceiver(AppLocationManager)}. */
  public static LocationReceiver newInstance(AppLocationManager appLocationManager) {
    return new LocationReceiver(appLocationManager);
  }
}
