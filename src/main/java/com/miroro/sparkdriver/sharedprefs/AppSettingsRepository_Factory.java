/*
 * Dagger factory for AppSettingsRepository, whose only dependency is a SharedPreferences. Each
 * get() asks the provider again and builds a new repository; create() and newInstance() are the
 * two static entry points.
 */
package com.miroro.sparkdriver.sharedprefs;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes AppSettingsRepository from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class AppSettingsRepository_Factory implements Factory<AppSettingsRepository> {
  // Raw provider; the cast in get() requires it to supply a SharedPreferences.
  private final Provider sharedPreferencesProvider;

  public AppSettingsRepository_Factory(Provider sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public AppSettingsRepository get() {
    // A provider bound to another type fails here with ClassCastException.
    return newInstance((android.content.SharedPreferences) sharedPreferencesProvider.get());
  }

  public static AppSettingsRepository_Factory create(Provider sharedPreferencesProvider) {
    return new AppSettingsRepository_Factory(sharedPreferencesProvider);
  }

  public static AppSettingsRepository newInstance(android.content.SharedPreferences sharedPreferences) {
    return new AppSettingsRepository(sharedPreferences);
  }
}
