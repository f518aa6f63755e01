/*
 * Builds SettingsRepository instances: create() keeps providers of SharedPreferences, Gson and
 * TextUtilsWrapper, and each get() reads them in that order and passes them to newInstance, which
 * calls the constructor, so every get() returns a new repository.
 */
package com.miroro.sparkdriver.sharedprefs;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes SettingsRepository from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class SettingsRepository_Factory implements Factory<SettingsRepository> {
  private final Provider sharedPreferencesProvider;
  private final Provider gsonProvider;
  // Feeds the constructor's textUtils parameter and must yield a TextUtilsWrapper.
  private final Provider textUtilsProvider;

  public SettingsRepository_Factory(Provider sharedPreferencesProvider, Provider gsonProvider, Provider textUtilsProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
    this.textUtilsProvider = textUtilsProvider;
  }

  @Override
  public SettingsRepository get() {
    // All three providers are raw, so these casts are the only type check; a wrong type fails here
    // with ClassCastException.
    return newInstance((android.content.SharedPreferences) sharedPreferencesProvider.get(), (com.google.gson.Gson) gsonProvider.get(), (com.miroro.sparkdriver.wrapper.TextUtilsWrapper) textUtilsProvider.get());
  }

  public static SettingsRepository_Factory create(Provider sharedPreferencesProvider, Provider gsonProvider, Provider textUtilsProvider) {
    return new SettingsRepository_Factory(sharedPreferencesProvider, gsonProvider, textUtilsProvider);
  }

  public static SettingsRepository newInstance(android.content.SharedPreferences sharedPreferences, com.google.gson.Gson gson, com.miroro.sparkdriver.wrapper.TextUtilsWrapper textUtils) {
    return new SettingsRepository(sharedPreferences, gson, textUtils);
  }
}
