/*
 * Builds SparkNowRepository instances: create() wraps a SharedPreferences provider, and each get()
 * reads it and passes the value to newInstance, which calls the constructor, so every get()
 * returns a new repository.
 */
package com.miroro.sparkdriver.sharedprefs;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes SparkNowRepository from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class SparkNowRepository_Factory implements Factory<SparkNowRepository> {
  private final Provider sharedPreferencesProvider;

  public SparkNowRepository_Factory(Provider sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SparkNowRepository get() {
    // The cast is the only type check on the raw provider; a value of another type fails here with
    // ClassCastException.
    return newInstance((android.content.SharedPreferences) sharedPreferencesProvider.get());
  }

  public static SparkNowRepository_Factory create(Provider sharedPreferencesProvider) {
    return new SparkNowRepository_Factory(sharedPreferencesProvider);
  }

  public static SparkNowRepository newInstance(android.content.SharedPreferences sharedPreferences) {
    return new SparkNowRepository(sharedPreferences);
  }
}
