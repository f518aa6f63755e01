/*
 * Supplies TripStatusAnalytics: get() takes one Analytics from the stored provider and hands it to
 * newInstance, which can also be called directly without a provider.
 */
package com.miroro.sparkdriver.workManager.tripstatus.analytics;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes TripStatusAnalytics from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class TripStatusAnalytics_Factory implements Factory<TripStatusAnalytics> {
  private final Provider analyticsProvider;

  public TripStatusAnalytics_Factory(Provider analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public TripStatusAnalytics get() {
    // The raw Provider is cast to Analytics only here, so a provider of the wrong type fails with
    // ClassCastException at get(), not at construction.
    return newInstance((com.miroro.sparkdriver.analytics.Analytics) analyticsProvider.get());
  }

  // Only stores the provider; nothing is fetched until get().
  public static TripStatusAnalytics_Factory create(Provider analyticsProvider) {
    return new TripStatusAnalytics_Factory(analyticsProvider);
  }

  public static TripStatusAnalytics newInstance(com.miroro.sparkdriver.analytics.Analytics analytics) {
    return new TripStatusAnalytics(analytics);
  }
}
