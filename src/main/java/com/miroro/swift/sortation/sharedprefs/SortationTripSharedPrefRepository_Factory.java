/*
 * Supplies SortationTripSharedPrefRepository: get() takes SharedPreferences and Gson from the two
 * stored providers and passes them to newInstance, which only runs the constructor and can be
 * called directly.
 */
package com.miroro.swift.sortation.sharedprefs;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes SortationTripSharedPrefRepository from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class SortationTripSharedPrefRepository_Factory implements Factory<SortationTripSharedPrefRepository> {
  // Raw Provider types: the value's type is checked only by the casts in get().
  private final Provider sharedPreferencesProvider;
  private final Provider gsonProvider;

  public SortationTripSharedPrefRepository_Factory(Provider sharedPreferencesProvider, Provider gsonProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SortationTripSharedPrefRepository get() {
    // SharedPreferences is fetched before Gson, since Java evaluates arguments left to right. A
    // wrong provider type throws ClassCastException here, and each call builds a new repository.
    return newInstance((android.content.SharedPreferences) sharedPreferencesProvider.get(), (com.google.gson.Gson) gsonProvider.get());
  }

  // Stores the providers without calling them.
  public static SortationTripSharedPrefRepository_Factory create(Provider sharedPreferencesProvider, Provider gsonProvider) {
    return new SortationTripSharedPrefRepository_Factory(sharedPreferencesProvider, gsonProvider);
  }

  public static SortationTripSharedPrefRepository newInstance(android.content.SharedPreferences sharedPreferences, com.google.gson.Gson gson) {
    return new SortationTripSharedPrefRepository(sharedPreferences, gson);
  }
}
