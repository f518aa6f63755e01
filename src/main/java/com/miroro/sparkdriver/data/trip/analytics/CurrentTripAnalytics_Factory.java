/*
 * Dagger factory for CurrentTripAnalytics. get() takes a TripAnalytics from the stored provider
 * and passes it to newInstance, which constructs a new CurrentTripAnalytics on each call.
 */
package com.miroro.sparkdriver.data.trip.analytics;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes CurrentTripAnalytics from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CurrentTripAnalytics_Factory implements Factory<CurrentTripAnalytics> {
  private final Provider analyticsProvider;

  public CurrentTripAnalytics_Factory(Provider analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public CurrentTripAnalytics get() {
    // Unchecked cast from the raw provider: a value that is not a TripAnalytics throws
    // ClassCastException here.
    return newInstance((com.miroro.sparkdriver.analytics.TripAnalytics) analyticsProvider.get());
  }

  public static CurrentTripAnalytics_Factory create(Provider analyticsProvider) {
    return new CurrentTripAnalytics_Factory(analyticsProvider);
  }

  // Lets a caller supply the TripAnalytics directly.
  public static CurrentTripAnalytics newInstance(com.miroro.sparkdriver.analytics.TripAnalytics analytics) {
    return new CurrentTripAnalytics(analytics);
  }
}
