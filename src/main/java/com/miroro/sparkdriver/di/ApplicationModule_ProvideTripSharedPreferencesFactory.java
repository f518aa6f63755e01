/*
 * Provides SharedPreferences through ApplicationModule.provideTripSharedPreferences, which needs a
 * String supplied by keyProvider. The factory holds the module and that provider; get() reads the
 * key, passes both to the static helper, and returns the null-checked result without caching it.
 */
package com.miroro.sparkdriver.di;

import android.content.SharedPreferences;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideTripSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final ApplicationModule module;

  private final Provider<String> keyProvider;

  public ApplicationModule_ProvideTripSharedPreferencesFactory(ApplicationModule module,
      Provider<String> keyProvider) {
    this.module = module;
    this.keyProvider = keyProvider;
  }

  @Override
  public SharedPreferences get() {
    // The key is fetched on every call, so the module receives whatever the key binding yields at
    // that moment.
    return provideTripSharedPreferences(module, keyProvider.get());
  }

  public static ApplicationModule_ProvideTripSharedPreferencesFactory create(ApplicationModule module,
      Provider<String> keyProvider) {
    return new ApplicationModule_ProvideTripSharedPreferencesFactory(module, keyProvider);
  }

  public static SharedPreferences provideTripSharedPreferences(ApplicationModule instance,
      String key) {
    SharedPreferences preferences = instance.provideTripSharedPreferences(key);
    Preconditions.checkNotNullFromProvides(preferences);
    return preferences;
  }
}
