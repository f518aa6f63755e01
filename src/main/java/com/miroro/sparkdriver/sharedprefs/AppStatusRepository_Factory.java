/*
 * Dagger factory for AppStatusRepository, built from a single SharedPreferences provider. Each
 * get() call builds a new repository over whatever preferences the provider returns then.
 */
package com.miroro.sparkdriver.sharedprefs;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes AppStatusRepository from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class AppStatusRepository_Factory implements Factory<AppStatusRepository> {
  // Untyped, so only the cast in get() ties it to SharedPreferences.
  private final Provider sharedPreferencesProvider;

  public AppStatusRepository_Factory(Provider sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public AppStatusRepository get() {
    // Returns a new repository per call; any sharing of instances is up to the provider and the
    // component.
    return newInstance((android.content.SharedPreferences) sharedPreferencesProvider.get());
  }

  public static AppStatusRepository_Factory create(Provider sharedPreferencesProvider) {
    return new AppStatusRepository_Factory(sharedPreferencesProvider);
  }

  public static AppStatusRepository newInstance(android.content.SharedPreferences sharedPreferences) {
    return new AppStatusRepository(sharedPreferences);
  }
}
