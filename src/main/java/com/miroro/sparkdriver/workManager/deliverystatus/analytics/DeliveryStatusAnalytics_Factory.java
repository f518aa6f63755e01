/*
 * Resolves DeliveryStatusAnalytics through Dagger's Factory interface and holds one untyped
 * provider for its Analytics argument.
 */
package com.miroro.sparkdriver.workManager.deliverystatus.analytics;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes DeliveryStatusAnalytics from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DeliveryStatusAnalytics_Factory implements Factory<DeliveryStatusAnalytics> {
  private final Provider analyticsProvider;

  public DeliveryStatusAnalytics_Factory(Provider analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public DeliveryStatusAnalytics get() {
    // The raw provider's result is cast to Analytics here. A provider bound to the wrong type
    // therefore fails with ClassCastException on get(), not when the factory is built.
    return newInstance((com.miroro.sparkdriver.analytics.Analytics) analyticsProvider.get());
  }

  public static DeliveryStatusAnalytics_Factory create(Provider analyticsProvider) {
    return new DeliveryStatusAnalytics_Factory(analyticsProvider);
  }

  public static DeliveryStatusAnalytics newInstance(com.miroro.sparkdriver.analytics.Analytics analytics) {
    return new DeliveryStatusAnalytics(analytics);
  }
}
