/*
 * Supplies SharedPreferences from ApplicationModule.provideUserSharedPreferences, which takes a
 * String drawn from keyProvider. On each get() the key is read first; the static helper then calls
 * the module with it and returns the result only if it is not null.
 */
package com.miroro.sparkdriver.di;

import android.content.SharedPreferences;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideUserSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final ApplicationModule module;

  private final Provider<String> keyProvider;

  public ApplicationModule_ProvideUserSharedPreferencesFactory(ApplicationModule module,
      Provider<String> keyProvider) {
    this.module = module;
    this.keyProvider = keyProvider;
  }

  @Override
  public SharedPreferences get() {
    // The key must be resolved before the module call, so an exception thrown inside keyProvider
    // propagates before the module is touched.
    return provideUserSharedPreferences(module, keyProvider.get());
  }

  public static ApplicationModule_ProvideUserSharedPreferencesFactory create(ApplicationModule module,
      Provider<String> keyProvider) {
    return new ApplicationModule_ProvideUserSharedPreferencesFactory(module, keyProvider);
  }

  public static SharedPreferences provideUserSharedPreferences(ApplicationModule instance,
      String key) {
    SharedPreferences preferences = instance.provideUserSharedPreferences(key);
    Preconditions.checkNotNullFromProvides(preferences);
    return preferences;
  }
}
