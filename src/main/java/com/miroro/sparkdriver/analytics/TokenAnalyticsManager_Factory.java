package com.miroro.sparkdriver.analytics;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes TokenAnalyticsManager from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class TokenAnalyticsManager_Factory implements Factory<TokenAnalyticsManager> {
  private final Provider analyticsProvider;

  public TokenAnalyticsManager_Factory(Provider analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public TokenAnalyticsManager get() {
    return newInstance((Analytics) analyticsProvider.get());
  }

  public static TokenAnalyticsManager_Factory create(Provider analyticsProvider) {
    return new TokenAnalyticsManager_Factory(analyticsProvider);
  }

  public static TokenAnalyticsManager newInstance(Analytics analytics) {
    return new TokenAnalyticsManager(analytics);
  }
}
