/*
 * Supplies SharedPreferences from ApplicationModule.provideUndyingSharedPreferences. get()
 * delegates to the static helper with the stored module, so each request calls the module again
 * and checks the result.
 */
package com.miroro.sparkdriver.di;

import android.content.SharedPreferences;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideUndyingSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideUndyingSharedPreferencesFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return provideUndyingSharedPreferences(module);
  }

  public static ApplicationModule_ProvideUndyingSharedPreferencesFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideUndyingSharedPreferencesFactory(module);
  }

  public static SharedPreferences provideUndyingSharedPreferences(ApplicationModule instance) {
    SharedPreferences preferences = instance.provideUndyingSharedPreferences();
    // Fails with NullPointerException on a null result, which keeps null out of every injection
    // site for this binding.
    Preconditions.checkNotNullFromProvides(preferences);
    return preferences;
  }
}
