/*
 * Builds StopStatusAnalytics around a single Analytics instance looked up from one raw provider on
 * each get. newInstance takes that instance directly and skips the provider.
 */
package com.miroro.sparkdriver.workManager.chaining.stops.analytics;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes StopStatusAnalytics from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class StopStatusAnalytics_Factory implements Factory<StopStatusAnalytics> {
  // Raw type: a value that is not Analytics is only caught by the cast in get, as a
  // ClassCastException.
  private final Provider analyticsProvider;

  public StopStatusAnalytics_Factory(Provider analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public StopStatusAnalytics get() {
    return newInstance((com.miroro.sparkdriver.analytics.Analytics) analyticsProvider.get());
  }

  public static StopStatusAnalytics_Factory create(Provider analyticsProvider) {
    return new StopStatusAnalytics_Factory(analyticsProvider);
  }

  public static StopStatusAnalytics newInstance(com.miroro.sparkdriver.analytics.Analytics analytics) {
    return new StopStatusAnalytics(analytics);
  }
}
