/*
 * Builds RestHeadersRepositories from three providers: the device, driver and config-version
 * repositories. The constructor and create() only store the providers, so nothing is fetched until
 * get(). get() pulls one value from each provider in constructor order, casts each to its
 * repository type and hands them to newInstance.
 */
package com.miroro.sparkdriver.rest.wrapper;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes RestHeadersRepositories from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class RestHeadersRepositories_Factory implements Factory<RestHeadersRepositories> {
  private final Provider deviceProvider;
  private final Provider driverProvider;
  private final Provider configVersionProvider;

  public RestHeadersRepositories_Factory(Provider deviceProvider, Provider driverProvider, Provider configVersionProvider) {
    this.deviceProvider = deviceProvider;
    this.driverProvider = driverProvider;
    this.configVersionProvider = configVersionProvider;
  }

  @Override
  public RestHeadersRepositories get() {
    // Each call makes a new RestHeadersRepositories, and whether its repositories are shared
    // between calls depends on what the providers return. A provider that yields the wrong type
    // fails here with a ClassCastException.
    return newInstance((com.miroro.sparkdriver.sharedprefs.DeviceRepository) deviceProvider.get(), (com.miroro.sparkdriver.sharedprefs.DriverRepository) driverProvider.get(), (com.miroro.sparkdriver.sharedprefs.ConfigVersionRepository) configVersionProvider.get());
  }

  public static RestHeadersRepositories_Factory create(Provider deviceProvider, Provider driverProvider, Provider configVersionProvider) {
    return new RestHeadersRepositories_Factory(deviceProvider, driverProvider, configVersionProvider);
  }

  public static RestHeadersRepositories newInstance(com.miroro.sparkdriver.sharedprefs.DeviceRepository device, com.miroro.sparkdriver.sharedprefs.DriverRepository driver, com.miroro.sparkdriver.sharedprefs.ConfigVersionRepository configVersion) {
    return new RestHeadersRepositories(device, driver, configVersion);
  }
}
