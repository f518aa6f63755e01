/*
 * Exposes the SharedPreferences from ApplicationModule.provideTripCompleteSharedPreferences to
 * Dagger. create() wraps a module, and each get() passes that module to the static helper, which
 * calls it and checks the result.
 */
package com.miroro.sparkdriver.di;

import android.content.SharedPreferences;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideTripCompleteSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideTripCompleteSharedPreferencesFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return provideTripCompleteSharedPreferences(module);
  }

  public static ApplicationModule_ProvideTripCompleteSharedPreferencesFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideTripCompleteSharedPreferencesFactory(module);
  }

  public static SharedPreferences provideTripCompleteSharedPreferences(ApplicationModule instance) {
    SharedPreferences preferences = instance.provideTripCompleteSharedPreferences();
    // A null from the module stops here with NullPointerException rather than reaching the class
    // being injected.
    Preconditions.checkNotNullFromProvides(preferences);
    return preferences;
  }
}
