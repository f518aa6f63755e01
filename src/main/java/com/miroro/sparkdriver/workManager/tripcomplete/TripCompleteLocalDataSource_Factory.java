/*
 * Supplies TripCompleteLocalDataSource through Dagger's Factory interface from untyped providers
 * of SharedPreferences and Gson.
 */
package com.miroro.sparkdriver.workManager.tripcomplete;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes TripCompleteLocalDataSource from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class TripCompleteLocalDataSource_Factory implements Factory<TripCompleteLocalDataSource> {
  private final Provider sharedPreferencesProvider;
  private final Provider gsonProvider;

  public TripCompleteLocalDataSource_Factory(Provider sharedPreferencesProvider, Provider gsonProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public TripCompleteLocalDataSource get() {
    // Each get() resolves and casts both providers, preferences first, and a provider of the wrong
    // type throws ClassCastException here. The new store uses whatever SharedPreferences instance
    // the first provider returns.
    return newInstance((android.content.SharedPreferences) sharedPreferencesProvider.get(), (com.google.gson.Gson) gsonProvider.get());
  }

  // Keeps the providers unresolved until get().
  public static TripCompleteLocalDataSource_Factory create(Provider sharedPreferencesProvider, Provider gsonProvider) {
    return new TripCompleteLocalDataSource_Factory(sharedPreferencesProvider, gsonProvider);
  }

  // For callers holding both objects already; argument order matches create.
  public static TripCompleteLocalDataSource newInstance(android.content.SharedPreferences sharedPreferences, com.google.gson.Gson gson) {
    return new TripCompleteLocalDataSource(sharedPreferences, gson);
  }
}
