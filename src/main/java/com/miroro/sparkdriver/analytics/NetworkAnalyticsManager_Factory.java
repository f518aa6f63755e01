package com.miroro.sparkdriver.analytics;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes NetworkAnalyticsManager from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class NetworkAnalyticsManager_Factory implements Factory<NetworkAnalyticsManager> {
  private final Provider analyticsProvider;

  public NetworkAnalyticsManager_Factory(Provider analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public NetworkAnalyticsManager get() {
    return newInstance((Analytics) analyticsProvider.get());
  }

  public static NetworkAnalyticsManager_Factory create(Provider analyticsProvider) {
    return new NetworkAnalyticsManager_Factory(analyticsProvider);
  }

  public static NetworkAnalyticsManager newInstance(Analytics analytics) {
    return new NetworkAnalyticsManager(analytics);
  }
}
