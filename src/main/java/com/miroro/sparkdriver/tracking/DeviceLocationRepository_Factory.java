/*
 * Gives Dagger a way to build DeviceLocationRepository objects backed by SharedPreferences. get()
 * resolves the preferences provider at call time, and newInstance() builds one from preferences
 * the caller already has.
 */
package com.miroro.sparkdriver.tracking;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceLocationRepository_Factory implements Factory<DeviceLocationRepository> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public DeviceLocationRepository_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public DeviceLocationRepository get() {
    // Each call returns a separate repository. Two repositories may still share one
    // SharedPreferences object if the provider hands back the same instance.
    return new DeviceLocationRepository(sharedPreferencesProvider.get());
  }

  public static DeviceLocationRepository_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new DeviceLocationRepository_Factory(sharedPreferencesProvider);
  }

  /** Proxies {@link DeviceLocationRepository#DeviceLocationRepository(SharedPreferences)}. */
  public static DeviceLocationRepository newInstance(
      SharedPreferences sharedPreferences) {
    return new DeviceLocationRepository(sharedPreferences);
  }
}
