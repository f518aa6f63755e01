/*
 * Makes ApplicationModule.provideUpdateContainerSharedPreferences available as a Dagger Factory.
 * create() captures the module, and get() runs the static helper, which calls the module and
 * rejects null.
 */
package com.miroro.sparkdriver.di;

import android.content.SharedPreferences;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideUpdateContainerSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideUpdateContainerSharedPreferencesFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return provideUpdateContainerSharedPreferences(module);
  }

  public static ApplicationModule_ProvideUpdateContainerSharedPreferencesFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideUpdateContainerSharedPreferencesFactory(module);
  }

  /**
   * Static, so the module method can be invoked with any ApplicationModule directly; get() shares
   * this path and therefore the same null check.
   */
  public static SharedPreferences provideUpdateContainerSharedPreferences(
      ApplicationModule instance) {
    SharedPreferences preferences = instance.provideUpdateContainerSharedPreferences();
    Preconditions.checkNotNullFromProvides(preferences);
    return preferences;
  }
}
