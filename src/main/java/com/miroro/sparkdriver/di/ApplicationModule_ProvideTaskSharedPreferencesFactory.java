/*
 * Hands the Dagger graph a SharedPreferences built by
 * ApplicationModule.provideTaskSharedPreferences, using the String that keyProvider yields. get()
 * resolves the key, then passes it with the stored module to the static helper. Nothing is cached,
 * so each get() fetches the key and calls the module afresh.
 */
package com.miroro.sparkdriver.di;

import android.content.SharedPreferences;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideTaskSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final ApplicationModule module;

  private final Provider<String> keyProvider;

  public ApplicationModule_ProvideTaskSharedPreferencesFactory(ApplicationModule module,
      Provider<String> keyProvider) {
    this.module = module;
    this.keyProvider = keyProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideTaskSharedPreferences(module, keyProvider.get());
  }

  public static ApplicationModule_ProvideTaskSharedPreferencesFactory create(ApplicationModule module,
      Provider<String> keyProvider) {
    return new ApplicationModule_ProvideTaskSharedPreferencesFactory(module, keyProvider);
  }

  public static SharedPreferences provideTaskSharedPreferences(ApplicationModule instance,
      String key) {
    SharedPreferences preferences = instance.provideTaskSharedPreferences(key);
    // A null from the module throws NullPointerException here, so the failure shows up at
    // injection time rather than at first use.
    Preconditions.checkNotNullFromProvides(preferences);
    return preferences;
  }
}
