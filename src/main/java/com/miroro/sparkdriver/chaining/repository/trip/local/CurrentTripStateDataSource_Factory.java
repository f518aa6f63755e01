/*
 * Produces CurrentTripStateDataSource from a provider of SharedPreferences, resolving it each time
 * get is called and handing it to the constructor through newInstance.
 */
package com.miroro.sparkdriver.chaining.repository.trip.local;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for CurrentTripStateDataSource: hands its constructor the dependencies in declaration order.
 */
public final class CurrentTripStateDataSource_Factory implements Factory<CurrentTripStateDataSource> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public CurrentTripStateDataSource_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public CurrentTripStateDataSource get() {
    // Every get builds a new data source; whether each one sees the same preferences depends on
    // what the provider returns.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static CurrentTripStateDataSource_Factory create(Provider<SharedPreferences> sharedPreferencesProvider) {
    return new CurrentTripStateDataSource_Factory(sharedPreferencesProvider);
  }

  /**
   * Usable without a factory when the preferences are already at hand.
   */
  public static CurrentTripStateDataSource newInstance(SharedPreferences sharedPreferences) {
    return new CurrentTripStateDataSource(sharedPreferences);
  }
}
