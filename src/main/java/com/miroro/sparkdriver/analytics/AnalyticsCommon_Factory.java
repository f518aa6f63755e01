/*
 * Builds AnalyticsCommon from a driver repository and a device repository; get() fetches both from
 * their providers, driver first, and constructs a new object on each call.
 */
package com.miroro.sparkdriver.analytics;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes AnalyticsCommon from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class AnalyticsCommon_Factory implements Factory<AnalyticsCommon> {
  // Providers are raw, so a wrong type is caught only when get() casts its result and throws
  // ClassCastException, not when the factory is created.
  private final Provider driverRepositoryProvider;
  private final Provider deviceRepositoryProvider;

  public AnalyticsCommon_Factory(Provider driverRepositoryProvider, Provider deviceRepositoryProvider) {
    this.driverRepositoryProvider = driverRepositoryProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  @Override
  public AnalyticsCommon get() {
    return newInstance((com.miroro.sparkdriver.sharedprefs.DriverRepository) driverRepositoryProvider.get(), (com.miroro.sparkdriver.sharedprefs.DeviceRepository) deviceRepositoryProvider.get());
  }

  public static AnalyticsCommon_Factory create(Provider driverRepositoryProvider, Provider deviceRepositoryProvider) {
    return new AnalyticsCommon_Factory(driverRepositoryProvider, deviceRepositoryProvider);
  }

  // Direct path with typed values; parameter order is driver repository, then device repository,
  // as the constructor takes them.
  public static AnalyticsCommon newInstance(com.miroro.sparkdriver.sharedprefs.DriverRepository driverRepository, com.miroro.sparkdriver.sharedprefs.DeviceRepository deviceRepository) {
    return new AnalyticsCommon(driverRepository, deviceRepository);
  }
}
