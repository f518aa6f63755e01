/*
 * Supplies UpdateContainerAnalytics: get() pulls one Analytics from the stored provider and passes
 * it to newInstance, which also serves callers that already hold an Analytics.
 */
package com.miroro.sparkdriver.workManager.updatecontainer.analytics;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes UpdateContainerAnalytics from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class UpdateContainerAnalytics_Factory implements Factory<UpdateContainerAnalytics> {
  private final Provider analyticsProvider;

  public UpdateContainerAnalytics_Factory(Provider analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public UpdateContainerAnalytics get() {
    // The raw provider's value is cast to Analytics here, so a mismatched provider fails with
    // ClassCastException only when get() runs.
    return newInstance((com.miroro.sparkdriver.analytics.Analytics) analyticsProvider.get());
  }

  // Stores the provider without calling it; the Analytics is fetched per get().
  public static UpdateContainerAnalytics_Factory create(Provider analyticsProvider) {
    return new UpdateContainerAnalytics_Factory(analyticsProvider);
  }

  public static UpdateContainerAnalytics newInstance(com.miroro.sparkdriver.analytics.Analytics analytics) {
    return new UpdateContainerAnalytics(analytics);
  }
}
