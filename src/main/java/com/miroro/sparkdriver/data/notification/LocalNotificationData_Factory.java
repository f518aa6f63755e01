/*
 * Holds the two providers untouched until get(), then pulls a SharedPreferences and a Gson from
 * them and builds a new LocalNotificationData, so each get() yields a fresh instance.
 * newInstance() builds one from objects already in hand.
 */
package com.miroro.sparkdriver.data.notification;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes LocalNotificationData from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class LocalNotificationData_Factory implements Factory<LocalNotificationData> {
  private final Provider sharedPreferencesProvider;
  private final Provider gsonProvider;

  public LocalNotificationData_Factory(Provider sharedPreferencesProvider, Provider gsonProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public LocalNotificationData get() {
    // The providers are raw, so a provider that yields the wrong type fails here with a
    // ClassCastException, not when the factory is made.
    return newInstance((android.content.SharedPreferences) sharedPreferencesProvider.get(), (com.google.gson.Gson) gsonProvider.get());
  }

  public static LocalNotificationData_Factory create(Provider sharedPreferencesProvider, Provider gsonProvider) {
    return new LocalNotificationData_Factory(sharedPreferencesProvider, gsonProvider);
  }

  public static LocalNotificationData newInstance(android.content.SharedPreferences sharedPreferences, com.google.gson.Gson gson) {
    return new LocalNotificationData(sharedPreferences, gson);
  }
}
