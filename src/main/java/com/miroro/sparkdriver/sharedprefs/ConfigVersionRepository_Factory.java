/*
 * Dagger factory for ConfigVersionRepository, which needs SharedPreferences and Gson. Every get()
 * reads both providers afresh and passes them in that order. create() keeps the providers, and
 * newInstance() builds directly from ready values.
 */
package com.miroro.sparkdriver.sharedprefs;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes ConfigVersionRepository from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ConfigVersionRepository_Factory implements Factory<ConfigVersionRepository> {
  // Both providers are raw; get() casts them to SharedPreferences and Gson.
  private final Provider sharedPreferencesProvider;
  private final Provider gsonProvider;

  public ConfigVersionRepository_Factory(Provider sharedPreferencesProvider, Provider gsonProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ConfigVersionRepository get() {
    // The argument order must match newInstance: preferences first, Gson second. A mismatched
    // binding throws ClassCastException at this call.
    return newInstance((android.content.SharedPreferences) sharedPreferencesProvider.get(), (com.google.gson.Gson) gsonProvider.get());
  }

  public static ConfigVersionRepository_Factory create(Provider sharedPreferencesProvider, Provider gsonProvider) {
    return new ConfigVersionRepository_Factory(sharedPreferencesProvider, gsonProvider);
  }

  public static ConfigVersionRepository newInstance(android.content.SharedPreferences sharedPreferences, com.google.gson.Gson gson) {
    return new ConfigVersionRepository(sharedPreferences, gson);
  }
}
