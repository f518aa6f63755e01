/*
 * Creates a CommsRepository from the SharedPreferences and Gson it takes from two raw providers on
 * each get(). The argument order is prefs first, then gson, in create, the constructor and
 * newInstance.
 */
package com.miroro.sparkdriver.comms.repository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes CommsRepository from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CommsRepository_Factory implements Factory<CommsRepository> {
  private final Provider prefsProvider;
  private final Provider gsonProvider;

  public CommsRepository_Factory(Provider prefsProvider, Provider gsonProvider) {
    this.prefsProvider = prefsProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CommsRepository get() {
    // The casts are unchecked at compile time, so a provider of another type throws
    // ClassCastException here.
    return newInstance((android.content.SharedPreferences) prefsProvider.get(), (com.google.gson.Gson) gsonProvider.get());
  }

  public static CommsRepository_Factory create(Provider prefsProvider, Provider gsonProvider) {
    return new CommsRepository_Factory(prefsProvider, gsonProvider);
  }

  public static CommsRepository newInstance(android.content.SharedPreferences prefs, com.google.gson.Gson gson) {
    return new CommsRepository(prefs, gson);
  }
}
