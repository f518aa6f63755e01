/*
 * Builds RefreshTimeRepository instances: create() wraps the SharedPreferences provider, and each
 * get() reads it and passes the value to newInstance, which calls the constructor, so each get()
 * returns a new repository over the preferences the provider gives.
 */
package com.miroro.sparkdriver.sharedprefs;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes RefreshTimeRepository from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class RefreshTimeRepository_Factory implements Factory<RefreshTimeRepository> {
  private final Provider sharedPreferencesProvider;

  public RefreshTimeRepository_Factory(Provider sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public RefreshTimeRepository get() {
    // The raw provider's value is cast here; any other type fails with ClassCastException.
    return newInstance((android.content.SharedPreferences) sharedPreferencesProvider.get());
  }

  public static RefreshTimeRepository_Factory create(Provider sharedPreferencesProvider) {
    return new RefreshTimeRepository_Factory(sharedPreferencesProvider);
  }

  public static RefreshTimeRepository newInstance(android.content.SharedPreferences sharedPreferences) {
    return new RefreshTimeRepository(sharedPreferences);
  }
}
