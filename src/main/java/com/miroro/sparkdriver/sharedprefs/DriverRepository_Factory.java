/*
 * Dagger factory for DriverRepository, taking a SharedPreferences and a Gson provider. Each get()
 * asks both providers again and builds a new repository. create() keeps the providers, while
 * newInstance() takes the two values directly.
 */
package com.miroro.sparkdriver.sharedprefs;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes DriverRepository from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DriverRepository_Factory implements Factory<DriverRepository> {
  // Stored untyped; get() casts this one to SharedPreferences and the next to Gson.
  private final Provider sharedPreferencesProvider;
  private final Provider gsonProvider;

  public DriverRepository_Factory(Provider sharedPreferencesProvider, Provider gsonProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DriverRepository get() {
    // Preferences are cast and passed before Gson, matching the constructor; a provider of the
    // wrong type fails here with ClassCastException.
    return newInstance((android.content.SharedPreferences) sharedPreferencesProvider.get(), (com.google.gson.Gson) gsonProvider.get());
  }

  public static DriverRepository_Factory create(Provider sharedPreferencesProvider, Provider gsonProvider) {
    return new DriverRepository_Factory(sharedPreferencesProvider, gsonProvider);
  }

  public static DriverRepository newInstance(android.content.SharedPreferences sharedPreferences, com.google.gson.Gson gson) {
    return new DriverRepository(sharedPreferences, gson);
  }
}
