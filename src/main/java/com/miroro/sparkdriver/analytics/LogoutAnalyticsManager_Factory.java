package com.miroro.sparkdriver.analytics;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes LogoutAnalyticsManager from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class LogoutAnalyticsManager_Factory implements Factory<LogoutAnalyticsManager> {
  private final Provider analyticsProvider;

  public LogoutAnalyticsManager_Factory(Provider analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public LogoutAnalyticsManager get() {
    return newInstance((Analytics) analyticsProvider.get());
  }

  public static LogoutAnalyticsManager_Factory create(Provider analyticsProvider) {
    return new LogoutAnalyticsManager_Factory(analyticsProvider);
  }

  public static LogoutAnalyticsManager newInstance(Analytics analytics) {
    return new LogoutAnalyticsManager(analytics);
  }
}
