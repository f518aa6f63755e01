package com.miroro.sparkdriver.analytics;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes JobAnalyticsManager from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class JobAnalyticsManager_Factory implements Factory<JobAnalyticsManager> {
  private final Provider analyticsProvider;

  public JobAnalyticsManager_Factory(Provider analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public JobAnalyticsManager get() {
    return newInstance((Analytics) analyticsProvider.get());
  }

  public static JobAnalyticsManager_Factory create(Provider analyticsProvider) {
    return new JobAnalyticsManager_Factory(analyticsProvider);
  }

  public static JobAnalyticsManager newInstance(Analytics analytics) {
    return new JobAnalyticsManager(analytics);
  }
}
