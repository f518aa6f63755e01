/*
 * Supplies SharedPreferences from ApplicationModule.provideTokenRefreshSharedPreferences, which
 * takes no arguments. get() forwards the stored module to the static helper and returns its
 * checked result, calling the module anew on each request.
 */
package com.miroro.sparkdriver.di;

import android.content.SharedPreferences;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideTokenRefreshSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideTokenRefreshSharedPreferencesFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return provideTokenRefreshSharedPreferences(module);
  }

  public static ApplicationModule_ProvideTokenRefreshSharedPreferencesFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideTokenRefreshSharedPreferencesFactory(module);
  }

  /**
   * Can be called without a factory instance; because get() also goes through it, both paths
   * reject a null result the same way.
   */
  public static SharedPreferences provideTokenRefreshSharedPreferences(ApplicationModule instance) {
    SharedPreferences preferences = instance.provideTokenRefreshSharedPreferences();
    Preconditions.checkNotNullFromProvides(preferences);
    return preferences;
  }
}
