/*
 * Builds NotificationAnalyticsManager around one Analytics. get() reads the provider once per call
 * and constructs a new manager, while create and newInstance give the factory and the direct
 * build.
 */
package com.miroro.sparkdriver.analytics;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes NotificationAnalyticsManager from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class NotificationAnalyticsManager_Factory implements Factory<NotificationAnalyticsManager> {
  private final Provider analyticsProvider;

  public NotificationAnalyticsManager_Factory(Provider analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public NotificationAnalyticsManager get() {
    // The cast sits here because the field is raw, so a provider of another type throws
    // ClassCastException on this line.
    return newInstance((Analytics) analyticsProvider.get());
  }

  public static NotificationAnalyticsManager_Factory create(Provider analyticsProvider) {
    return new NotificationAnalyticsManager_Factory(analyticsProvider);
  }

  public static NotificationAnalyticsManager newInstance(Analytics analytics) {
    return new NotificationAnalyticsManager(analytics);
  }
}
