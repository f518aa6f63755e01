/*
 * Dagger factory for TripLiteAnalyticsManager. get() asks the raw provider for its value, casts it
 * to TripAnalytics and hands it to newInstance, so every get() call builds a new manager around
 * whatever the provider returns.
 */
package com.miroro.sparkdriver.analytics;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes TripLiteAnalyticsManager from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class TripLiteAnalyticsManager_Factory implements Factory<TripLiteAnalyticsManager> {
  // Raw Provider, so nothing checks the element type until get() casts it.
  private final Provider analyticsProvider;

  public TripLiteAnalyticsManager_Factory(Provider analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public TripLiteAnalyticsManager get() {
    // The cast is where a provider bound to something other than TripAnalytics fails, with
    // ClassCastException.
    return newInstance((TripAnalytics) analyticsProvider.get());
  }

  public static TripLiteAnalyticsManager_Factory create(Provider analyticsProvider) {
    return new TripLiteAnalyticsManager_Factory(analyticsProvider);
  }

  // Static so callers can build the manager without a provider.
  public static TripLiteAnalyticsManager newInstance(TripAnalytics analytics) {
    return new TripLiteAnalyticsManager(analytics);
  }
}
