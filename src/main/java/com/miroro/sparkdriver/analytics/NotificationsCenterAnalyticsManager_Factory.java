/*
 * Builds NotificationsCenterAnalyticsManager from an Analytics provider. create wraps a provider
 * in a new factory, get() builds a new manager from the provider's value, and newInstance builds
 * one from a given Analytics.
 */
package com.miroro.sparkdriver.analytics;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes NotificationsCenterAnalyticsManager from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class NotificationsCenterAnalyticsManager_Factory implements Factory<NotificationsCenterAnalyticsManager> {
  private final Provider analyticsProvider;

  public NotificationsCenterAnalyticsManager_Factory(Provider analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public NotificationsCenterAnalyticsManager get() {
    // With a raw provider, a wrongly bound type is found only here, as a ClassCastException, not
    // when the factory is built.
    return newInstance((Analytics) analyticsProvider.get());
  }

  public static NotificationsCenterAnalyticsManager_Factory create(Provider analyticsProvider) {
    return new NotificationsCenterAnalyticsManager_Factory(analyticsProvider);
  }

  public static NotificationsCenterAnalyticsManager newInstance(Analytics analytics) {
    return new NotificationsCenterAnalyticsManager(analytics);
  }
}
