/*
 * Builds FraudDetectionRepository instances for the dependency graph: create() wraps the
 * SharedPreferences provider, and each get() asks that provider for a value and hands it to
 * newInstance, which calls the constructor, so every get() yields a new repository.
 */
package com.miroro.sparkdriver.sharedprefs;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes FraudDetectionRepository from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class FraudDetectionRepository_Factory implements Factory<FraudDetectionRepository> {
  private final Provider sharedPreferencesProvider;

  public FraudDetectionRepository_Factory(Provider sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public FraudDetectionRepository get() {
    // The provider is raw, so this cast is the only type check; a provider of another type fails
    // here with ClassCastException.
    return newInstance((android.content.SharedPreferences) sharedPreferencesProvider.get());
  }

  public static FraudDetectionRepository_Factory create(Provider sharedPreferencesProvider) {
    return new FraudDetectionRepository_Factory(sharedPreferencesProvider);
  }

  public static FraudDetectionRepository newInstance(android.content.SharedPreferences sharedPreferences) {
    return new FraudDetectionRepository(sharedPreferences);
  }
}
