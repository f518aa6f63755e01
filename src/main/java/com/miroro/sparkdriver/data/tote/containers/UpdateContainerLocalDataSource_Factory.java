/*
 * Lets Dagger build UpdateContainerLocalDataSource. create keeps the two providers, and each get()
 * resolves a SharedPreferences and a Gson from them and hands both to newInstance. newInstance
 * calls the constructor, so every get() returns a new data source.
 */
package com.miroro.sparkdriver.data.tote.containers;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes UpdateContainerLocalDataSource from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class UpdateContainerLocalDataSource_Factory implements Factory<UpdateContainerLocalDataSource> {
  private final Provider sharedPreferencesProvider;
  private final Provider gsonProvider;

  public UpdateContainerLocalDataSource_Factory(Provider sharedPreferencesProvider, Provider gsonProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public UpdateContainerLocalDataSource get() {
    // The raw providers make these casts the only type check, so a provider yielding another type
    // throws ClassCastException here.
    return newInstance((android.content.SharedPreferences) sharedPreferencesProvider.get(), (com.google.gson.Gson) gsonProvider.get());
  }

  public static UpdateContainerLocalDataSource_Factory create(Provider sharedPreferencesProvider, Provider gsonProvider) {
    return new UpdateContainerLocalDataSource_Factory(sharedPreferencesProvider, gsonProvider);
  }

  // Builds the data source from already-resolved arguments, bypassing the providers.
  public static UpdateContainerLocalDataSource newInstance(android.content.SharedPreferences sharedPreferences, com.google.gson.Gson gson) {
    return new UpdateContainerLocalDataSource(sharedPreferences, gson);
  }
}
