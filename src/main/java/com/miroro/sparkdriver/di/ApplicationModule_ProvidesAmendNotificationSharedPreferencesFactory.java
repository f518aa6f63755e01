/*
 * Provides SharedPreferences through ApplicationModule.providesAmendNotificationSharedPreferences,
 * which takes a String from keyProvider. The factory stores the module and the provider. get()
 * resolves the key, hands both to the static helper, and returns its null-checked result,
 * repeating the whole lookup on every call.
 */
package com.miroro.sparkdriver.di;

import android.content.SharedPreferences;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesAmendNotificationSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final ApplicationModule module;

  private final Provider<String> keyProvider;

  public ApplicationModule_ProvidesAmendNotificationSharedPreferencesFactory(
      ApplicationModule module, Provider<String> keyProvider) {
    this.module = module;
    this.keyProvider = keyProvider;
  }

  @Override
  public SharedPreferences get() {
    return providesAmendNotificationSharedPreferences(module, keyProvider.get());
  }

  public static ApplicationModule_ProvidesAmendNotificationSharedPreferencesFactory create(
      ApplicationModule module, Provider<String> keyProvider) {
    return new ApplicationModule_ProvidesAmendNotificationSharedPreferencesFactory(module, keyProvider);
  }

  public static SharedPreferences providesAmendNotificationSharedPreferences(
      ApplicationModule instance, String key) {
    SharedPreferences preferences = instance.providesAmendNotificationSharedPreferences(key);
    // Throws NullPointerException if the module yields null, so callers of get() never receive
    // null.
    Preconditions.checkNotNullFromProvides(preferences);
    return preferences;
  }
}
