/*
 * Builds LocalAuthenticationData for Dagger from a SharedPreferences provider: get() pulls the
 * preferences from the provider on each call and hands them to newInstance, which constructs a
 * fresh object, so this factory never keeps or reuses an instance.
 */
package com.miroro.sparkdriver.data.authentication.local;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalAuthenticationData_Factory implements Factory<LocalAuthenticationData> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public LocalAuthenticationData_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public LocalAuthenticationData get() {
    return newInstance(sharedPreferencesProvider.get());
  }

  public static LocalAuthenticationData_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new LocalAuthenticationData_Factory(sharedPreferencesProvider);
  }

  /**
   * Static construction path that skips the provider, for callers that already hold the
   * preferences.
   */
  public static LocalAuthenticationData newInstance(SharedPreferences sharedPreferences) {
    return new LocalAuthenticationData(sharedPreferences);
  }
}
