package com.miroro.sparkdriver.analytics;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes ActivityStatusAnalytics from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ActivityStatusAnalytics_Factory implements Factory<ActivityStatusAnalytics> {
  private final Provider analyticsProvider;

  public ActivityStatusAnalytics_Factory(Provider analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ActivityStatusAnalytics get() {
    return newInstance((Analytics) analyticsProvider.get());
  }

  public static ActivityStatusAnalytics_Factory create(Provider analyticsProvider) {
    return new ActivityStatusAnalytics_Factory(analyticsProvider);
  }

  public static ActivityStatusAnalytics newInstance(Analytics analytics) {
    return new ActivityStatusAnalytics(analytics);
  }
}
