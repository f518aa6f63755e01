/*
 * Builds DeviceTokenAnalyticsManager from one Analytics taken from the provider. Each get()
 * constructs a new manager, and newInstance does the same from a value already at hand.
 */
package com.miroro.sparkdriver.analytics;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes DeviceTokenAnalyticsManager from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DeviceTokenAnalyticsManager_Factory implements Factory<DeviceTokenAnalyticsManager> {
  // Untyped provider; the Analytics cast in get() is where a wrong binding surfaces.
  private final Provider analyticsProvider;

  public DeviceTokenAnalyticsManager_Factory(Provider analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public DeviceTokenAnalyticsManager get() {
    return newInstance((Analytics) analyticsProvider.get());
  }

  public static DeviceTokenAnalyticsManager_Factory create(Provider analyticsProvider) {
    return new DeviceTokenAnalyticsManager_Factory(analyticsProvider);
  }

  public static DeviceTokenAnalyticsManager newInstance(Analytics analytics) {
    return new DeviceTokenAnalyticsManager(analytics);
  }
}
