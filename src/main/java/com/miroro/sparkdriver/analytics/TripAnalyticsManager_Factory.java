/*
 * Builds TripAnalyticsManager from a TripAnalytics and a Gson; get() reads the analytics provider
 * before the Gson provider and passes both, in that order, to a new manager.
 */
package com.miroro.sparkdriver.analytics;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes TripAnalyticsManager from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class TripAnalyticsManager_Factory implements Factory<TripAnalyticsManager> {
  // get() casts this value to TripAnalytics, not Analytics, so a provider of any other type throws
  // ClassCastException there.
  private final Provider analyticsProvider;
  private final Provider gsonProvider;

  public TripAnalyticsManager_Factory(Provider analyticsProvider, Provider gsonProvider) {
    this.analyticsProvider = analyticsProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public TripAnalyticsManager get() {
    return newInstance((TripAnalytics) analyticsProvider.get(), (com.google.gson.Gson) gsonProvider.get());
  }

  public static TripAnalyticsManager_Factory create(Provider analyticsProvider, Provider gsonProvider) {
    return new TripAnalyticsManager_Factory(analyticsProvider, gsonProvider);
  }

  // Typed entry; argument order is analytics, then Gson.
  public static TripAnalyticsManager newInstance(TripAnalytics analytics, com.google.gson.Gson gson) {
    return new TripAnalyticsManager(analytics, gson);
  }
}
