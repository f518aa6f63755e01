/*
 * Builds TripAmendAnalyticsManager around an Analytics. get() calls the provider once per call and
 * returns a new manager, so repeated get() calls never return the same manager object.
 */
package com.miroro.sparkdriver.analytics;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes TripAmendAnalyticsManager from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class TripAmendAnalyticsManager_Factory implements Factory<TripAmendAnalyticsManager> {
  // Raw provider, so a wrong binding surfaces as a ClassCastException in get().
  private final Provider analyticsProvider;

  public TripAmendAnalyticsManager_Factory(Provider analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public TripAmendAnalyticsManager get() {
    return newInstance((Analytics) analyticsProvider.get());
  }

  public static TripAmendAnalyticsManager_Factory create(Provider analyticsProvider) {
    return new TripAmendAnalyticsManager_Factory(analyticsProvider);
  }

  public static TripAmendAnalyticsManager newInstance(Analytics analytics) {
    return new TripAmendAnalyticsManager(analytics);
  }
}
