/*
 * Builds PodAnalyticsManager for the injection graph from one stored provider. get() resolves it
 * on every call and passes it to newInstance, which calls the constructor.
 */
package com.miroro.sparkdriver.analytics.chaining;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes PodAnalyticsManager from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class PodAnalyticsManager_Factory implements Factory<PodAnalyticsManager> {
  private final Provider analyticsProvider;

  public PodAnalyticsManager_Factory(Provider analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PodAnalyticsManager get() {
    // Analytics is written with its full package name because this factory sits in the chaining
    // package. The raw provider's value is cast to it, and any other type throws
    // ClassCastException.
    return newInstance((com.miroro.sparkdriver.analytics.Analytics) analyticsProvider.get());
  }

  public static PodAnalyticsManager_Factory create(Provider analyticsProvider) {
    return new PodAnalyticsManager_Factory(analyticsProvider);
  }

  public static PodAnalyticsManager newInstance(com.miroro.sparkdriver.analytics.Analytics analytics) {
    return new PodAnalyticsManager(analytics);
  }
}
