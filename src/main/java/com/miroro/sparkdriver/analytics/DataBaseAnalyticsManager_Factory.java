package com.miroro.sparkdriver.analytics;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes DataBaseAnalyticsManager from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DataBaseAnalyticsManager_Factory implements Factory<DataBaseAnalyticsManager> {
  private final Provider analyticsProvider;

  public DataBaseAnalyticsManager_Factory(Provider analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public DataBaseAnalyticsManager get() {
    return newInstance((Analytics) analyticsProvider.get());
  }

  public static DataBaseAnalyticsManager_Factory create(Provider analyticsProvider) {
    return new DataBaseAnalyticsManager_Factory(analyticsProvider);
  }

  public static DataBaseAnalyticsManager newInstance(Analytics analytics) {
    return new DataBaseAnalyticsManager(analytics);
  }
}
