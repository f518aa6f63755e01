/*
 * Dagger factory for ChainTripDetailsAnalyticsManager: create wraps a raw provider, and each get()
 * call takes one value from it, casts it to ChainTripAnalytics and builds a new manager through
 * newInstance. The provider itself is held, not its value, so each get() call asks it again.
 */
package com.miroro.sparkdriver.analytics.chaining;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes ChainTripDetailsAnalyticsManager from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ChainTripDetailsAnalyticsManager_Factory implements Factory<ChainTripDetailsAnalyticsManager> {
  private final Provider analyticsProvider;

  public ChainTripDetailsAnalyticsManager_Factory(Provider analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ChainTripDetailsAnalyticsManager get() {
    // A value that is not a ChainTripAnalytics fails here with ClassCastException.
    return newInstance((ChainTripAnalytics) analyticsProvider.get());
  }

  // Same as calling the constructor; it gives Dagger a static entry point.
  public static ChainTripDetailsAnalyticsManager_Factory create(Provider analyticsProvider) {
    return new ChainTripDetailsAnalyticsManager_Factory(analyticsProvider);
  }

  public static ChainTripDetailsAnalyticsManager newInstance(ChainTripAnalytics analytics) {
    return new ChainTripDetailsAnalyticsManager(analytics);
  }
}
