/*
 * Builds TrainingCertificationAnalyticsManager from a single Analytics provider. Each get() takes
 * the provider's value and constructs a new manager, and newInstance does the same for a value the
 * caller already has.
 */
package com.miroro.sparkdriver.analytics;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes TrainingCertificationAnalyticsManager from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class TrainingCertificationAnalyticsManager_Factory implements Factory<TrainingCertificationAnalyticsManager> {
  // Raw type: the binding is checked only by the Analytics cast in get(), which throws
  // ClassCastException for any other type.
  private final Provider analyticsProvider;

  public TrainingCertificationAnalyticsManager_Factory(Provider analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public TrainingCertificationAnalyticsManager get() {
    return newInstance((Analytics) analyticsProvider.get());
  }

  public static TrainingCertificationAnalyticsManager_Factory create(Provider analyticsProvider) {
    return new TrainingCertificationAnalyticsManager_Factory(analyticsProvider);
  }

  public static TrainingCertificationAnalyticsManager newInstance(Analytics analytics) {
    return new TrainingCertificationAnalyticsManager(analytics);
  }
}
