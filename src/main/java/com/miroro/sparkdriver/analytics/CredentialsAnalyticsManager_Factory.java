/*
 * Builds CredentialsAnalyticsManager; each get() takes a value from the provider, casts it and
 * constructs a new manager, while newInstance builds one from a value already at hand.
 */
package com.miroro.sparkdriver.analytics;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes CredentialsAnalyticsManager from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CredentialsAnalyticsManager_Factory implements Factory<CredentialsAnalyticsManager> {
  // get() casts this provider's value to TripAnalytics, not Analytics, so any other type throws
  // ClassCastException there.
  private final Provider analyticsProvider;

  public CredentialsAnalyticsManager_Factory(Provider analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public CredentialsAnalyticsManager get() {
    return newInstance((TripAnalytics) analyticsProvider.get());
  }

  public static CredentialsAnalyticsManager_Factory create(Provider analyticsProvider) {
    return new CredentialsAnalyticsManager_Factory(analyticsProvider);
  }

  public static CredentialsAnalyticsManager newInstance(TripAnalytics analytics) {
    return new CredentialsAnalyticsManager(analytics);
  }
}
