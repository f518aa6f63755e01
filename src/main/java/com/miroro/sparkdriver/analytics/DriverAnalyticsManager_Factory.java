package com.miroro.sparkdriver.analytics;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes DriverAnalyticsManager from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DriverAnalyticsManager_Factory implements Factory<DriverAnalyticsManager> {
  private final Provider analyticsProvider;

  public DriverAnalyticsManager_Factory(Provider analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public DriverAnalyticsManager get() {
    return newInstance((Analytics) analyticsProvider.get());
  }

  public static DriverAnalyticsManager_Factory create(Provider analyticsProvider) {
    return new DriverAnalyticsManager_Factory(analyticsProvider);
  }

  public static DriverAnalyticsManager newInstance(Analytics analytics) {
    return new DriverAnalyticsManager(analytics);
  }
}
