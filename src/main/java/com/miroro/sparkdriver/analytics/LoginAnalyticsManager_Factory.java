package com.miroro.sparkdriver.analytics;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes LoginAnalyticsManager from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class LoginAnalyticsManager_Factory implements Factory<LoginAnalyticsManager> {
  private final Provider analyticsProvider;

  public LoginAnalyticsManager_Factory(Provider analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public LoginAnalyticsManager get() {
    return newInstance((Analytics) analyticsProvider.get());
  }

  public static LoginAnalyticsManager_Factory create(Provider analyticsProvider) {
    return new LoginAnalyticsManager_Factory(analyticsProvider);
  }

  public static LoginAnalyticsManager newInstance(Analytics analytics) {
    return new LoginAnalyticsManager(analytics);
  }
}
