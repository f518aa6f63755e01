/*
 * Builds LocalNotificationRepository instances: create() keeps the SharedPreferences and Gson
 * providers, and each get() reads both, in that order, and passes them to newInstance, which calls
 * the constructor, so every get() gives a new repository.
 */
package com.miroro.sparkdriver.sharedprefs;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes LocalNotificationRepository from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class LocalNotificationRepository_Factory implements Factory<LocalNotificationRepository> {
  private final Provider sharedPreferencesProvider;
  private final Provider gsonProvider;

  public LocalNotificationRepository_Factory(Provider sharedPreferencesProvider, Provider gsonProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public LocalNotificationRepository get() {
    // Both providers are raw, so these casts are the only type check; a provider of the wrong type
    // fails here with ClassCastException, before the constructor runs.
    return newInstance((android.content.SharedPreferences) sharedPreferencesProvider.get(), (com.google.gson.Gson) gsonProvider.get());
  }

  public static LocalNotificationRepository_Factory create(Provider sharedPreferencesProvider, Provider gsonProvider) {
    return new LocalNotificationRepository_Factory(sharedPreferencesProvider, gsonProvider);
  }

  public static LocalNotificationRepository newInstance(android.content.SharedPreferences sharedPreferences, com.google.gson.Gson gson) {
    return new LocalNotificationRepository(sharedPreferences, gson);
  }
}
