/*
 * Supplies FeatureFlagRepository objects to Dagger. The factory keeps a provider of
 * SharedPreferences and builds a repository from whatever that provider returns, either on each
 * get() or directly through the static newInstance helper.
 */
package com.miroro.sparkdriver.sharedprefs;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeatureFlagRepository_Factory implements Factory<FeatureFlagRepository> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public FeatureFlagRepository_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public FeatureFlagRepository get() {
    // Nothing is cached here: every get() call constructs a fresh repository and asks the provider
    // again for its preferences.
    return new FeatureFlagRepository(sharedPreferencesProvider.get());
  }

  public static FeatureFlagRepository_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new FeatureFlagRepository_Factory(sharedPreferencesProvider);
  }

  /** Proxies {@link FeatureFlagRepository#FeatureFlagRepository(SharedPreferences)}. */
  public static FeatureFlagRepository newInstance(SharedPreferences sharedPreferences) {
    return new FeatureFlagRepository(sharedPreferences);
  }
}
