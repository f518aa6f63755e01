/*
 * Builds DeliveryStatusLocalDataSource from a SharedPreferences and a Gson instance taken from two
 * raw providers on each get. Which preferences file the data lands in is decided by the
 * SharedPreferences binding, not here.
 */
package com.miroro.sparkdriver.workManager.deliverystatus;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes DeliveryStatusLocalDataSource from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DeliveryStatusLocalDataSource_Factory implements Factory<DeliveryStatusLocalDataSource> {
  // Raw types; the casts in get are the only check that the bound values are SharedPreferences and
  // Gson.
  private final Provider sharedPreferencesProvider;
  private final Provider gsonProvider;

  public DeliveryStatusLocalDataSource_Factory(Provider sharedPreferencesProvider, Provider gsonProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DeliveryStatusLocalDataSource get() {
    return newInstance((android.content.SharedPreferences) sharedPreferencesProvider.get(), (com.google.gson.Gson) gsonProvider.get());
  }

  public static DeliveryStatusLocalDataSource_Factory create(Provider sharedPreferencesProvider, Provider gsonProvider) {
    return new DeliveryStatusLocalDataSource_Factory(sharedPreferencesProvider, gsonProvider);
  }

  // Direct path with ready instances and no provider lookups.
  public static DeliveryStatusLocalDataSource newInstance(android.content.SharedPreferences sharedPreferences, com.google.gson.Gson gson) {
    return new DeliveryStatusLocalDataSource(sharedPreferences, gson);
  }
}
