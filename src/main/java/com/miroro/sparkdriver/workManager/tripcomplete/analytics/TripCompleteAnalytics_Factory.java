/*
 * Supplies TripCompleteAnalytics through Dagger's Factory interface from one untyped provider.
 */
package com.miroro.sparkdriver.workManager.tripcomplete.analytics;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes TripCompleteAnalytics from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class TripCompleteAnalytics_Factory implements Factory<TripCompleteAnalytics> {
  private final Provider analyticsProvider;

  public TripCompleteAnalytics_Factory(Provider analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public TripCompleteAnalytics get() {
    // Unlike the other analytics factories here, the cast is to TripAnalytics, so the provider
    // must yield that type. Anything else throws ClassCastException on get().
    return newInstance((com.miroro.sparkdriver.analytics.TripAnalytics) analyticsProvider.get());
  }

  public static TripCompleteAnalytics_Factory create(Provider analyticsProvider) {
    return new TripCompleteAnalytics_Factory(analyticsProvider);
  }

  // Takes a ready TripAnalytics for callers outside the provider graph.
  public static TripCompleteAnalytics newInstance(com.miroro.sparkdriver.analytics.TripAnalytics analytics) {
    return new TripCompleteAnalytics(analytics);
  }
}
