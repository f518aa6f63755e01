/*
 * Supplies the app-status SharedPreferences: each get() pulls a secret string from keyProvider and
 * hands it to ApplicationModule.provideAppStatusSharedPreferences, which builds obscured
 * preferences over its fixed file name with that secret.
 */
package com.miroro.sparkdriver.di;

import android.content.SharedPreferences;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAppStatusSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final ApplicationModule module;

  private final Provider<String> keyProvider;

  public ApplicationModule_ProvideAppStatusSharedPreferencesFactory(ApplicationModule module,
      Provider<String> keyProvider) {
    this.module = module;
    this.keyProvider = keyProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideAppStatusSharedPreferences(module, keyProvider.get());
  }

  public static ApplicationModule_ProvideAppStatusSharedPreferencesFactory create(
      ApplicationModule module, Provider<String> keyProvider) {
    return new ApplicationModule_ProvideAppStatusSharedPreferencesFactory(module, keyProvider);
  }

  public static SharedPreferences provideAppStatusSharedPreferences(ApplicationModule instance,
      String key) {
    SharedPreferences preferences = instance.provideAppStatusSharedPreferences(key);
    // checkNotNullFromProvides throws NullPointerException if the module returned null, so get()
    // either yields preferences or fails at injection time.
    Preconditions.checkNotNullFromProvides(preferences);
    return preferences;
  }
}
