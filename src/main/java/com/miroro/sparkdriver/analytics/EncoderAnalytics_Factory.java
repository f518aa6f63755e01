package com.miroro.sparkdriver.analytics;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes EncoderAnalytics from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class EncoderAnalytics_Factory implements Factory<EncoderAnalytics> {
  private final Provider analyticsProvider;

  public EncoderAnalytics_Factory(Provider analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public EncoderAnalytics get() {
    return newInstance((Analytics) analyticsProvider.get());
  }

  public static EncoderAnalytics_Factory create(Provider analyticsProvider) {
    return new EncoderAnalytics_Factory(analyticsProvider);
  }

  public static EncoderAnalytics newInstance(Analytics analytics) {
    return new EncoderAnalytics(analytics);
  }
}
