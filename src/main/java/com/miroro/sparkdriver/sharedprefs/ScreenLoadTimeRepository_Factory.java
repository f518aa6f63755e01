/*
 * Builds ScreenLoadTimeRepository instances: create() keeps a SharedPreferences provider and a
 * DateUtilsWrapper provider, and each get() reads both, in that order, and hands them to
 * newInstance, which calls the constructor, so every get() returns a new repository.
 */
package com.miroro.sparkdriver.sharedprefs;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes ScreenLoadTimeRepository from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ScreenLoadTimeRepository_Factory implements Factory<ScreenLoadTimeRepository> {
  private final Provider sharedPreferencesProvider;
  private final Provider dateUtilsWrapperProvider;

  public ScreenLoadTimeRepository_Factory(Provider sharedPreferencesProvider, Provider dateUtilsWrapperProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.dateUtilsWrapperProvider = dateUtilsWrapperProvider;
  }

  @Override
  public ScreenLoadTimeRepository get() {
    // The raw providers are cast here, so a provider bound to another type fails at this call with
    // ClassCastException instead of at compile time.
    return newInstance((android.content.SharedPreferences) sharedPreferencesProvider.get(), (com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper) dateUtilsWrapperProvider.get());
  }

  public static ScreenLoadTimeRepository_Factory create(Provider sharedPreferencesProvider, Provider dateUtilsWrapperProvider) {
    return new ScreenLoadTimeRepository_Factory(sharedPreferencesProvider, dateUtilsWrapperProvider);
  }

  // Callers that already hold both values can build the repository directly, without providers.
  public static ScreenLoadTimeRepository newInstance(android.content.SharedPreferences sharedPreferences, com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper dateUtilsWrapper) {
    return new ScreenLoadTimeRepository(sharedPreferences, dateUtilsWrapper);
  }
}
