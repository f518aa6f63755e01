/*
 * Dagger factory for DeviceRepository from one SharedPreferences provider. get() builds a new
 * repository per call; create() and newInstance() cover the provider and direct paths.
 */
package com.miroro.sparkdriver.sharedprefs;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes DeviceRepository from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DeviceRepository_Factory implements Factory<DeviceRepository> {
  // Raw provider; the cast in get() decides the type it must supply.
  private final Provider sharedPreferencesProvider;

  public DeviceRepository_Factory(Provider sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public DeviceRepository get() {
    // Asks the provider on every call, so each repository gets whatever preferences it yields
    // then.
    return newInstance((android.content.SharedPreferences) sharedPreferencesProvider.get());
  }

  public static DeviceRepository_Factory create(Provider sharedPreferencesProvider) {
    return new DeviceRepository_Factory(sharedPreferencesProvider);
  }

  public static DeviceRepository newInstance(android.content.SharedPreferences sharedPreferences) {
    return new DeviceRepository(sharedPreferences);
  }
}
