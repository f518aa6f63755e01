/*
 * Supplies the app-settings SharedPreferences by taking the secret string from keyProvider on each
 * get() and passing it to ApplicationModule.provideAppSettingsSharedPreferences, which opens an
 * obscured preference file with that secret. A null result from the module is turned into a
 * NullPointerException.
 */
package com.miroro.sparkdriver.di;

import android.content.SharedPreferences;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAppSettingsSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final ApplicationModule module;

  /**
   * Each get() reads this provider once; the string it returns becomes the secret for the
   * preference file.
   */
  private final Provider<String> keyProvider;

  public ApplicationModule_ProvideAppSettingsSharedPreferencesFactory(ApplicationModule module,
      Provider<String> keyProvider) {
    this.module = module;
    this.keyProvider = keyProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideAppSettingsSharedPreferences(module, keyProvider.get());
  }

  public static ApplicationModule_ProvideAppSettingsSharedPreferencesFactory create(
      ApplicationModule module, Provider<String> keyProvider) {
    return new ApplicationModule_ProvideAppSettingsSharedPreferencesFactory(module, keyProvider);
  }

  public static SharedPreferences provideAppSettingsSharedPreferences(ApplicationModule instance,
      String key) {
    SharedPreferences preferences = instance.provideAppSettingsSharedPreferences(key);
    Preconditions.checkNotNullFromProvides(preferences);
    return preferences;
  }
}
