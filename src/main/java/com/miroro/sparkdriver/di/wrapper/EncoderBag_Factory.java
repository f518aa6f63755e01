/*
 * Builds EncoderBag objects from the Encoder and EncoderAnalytics that its two providers give.
 * Every get() asks both providers again and constructs a new bag, so any sharing of the encoder or
 * analytics comes from the providers.
 */
package com.miroro.sparkdriver.di.wrapper;

import com.miroro.spark.encodeutil.Encoder;
import com.miroro.sparkdriver.analytics.EncoderAnalytics;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class EncoderBag_Factory implements Factory<EncoderBag> {
  private final Provider<Encoder> encoderProvider;

  private final Provider<EncoderAnalytics> analyticsProvider;

  public EncoderBag_Factory(Provider<Encoder> encoderProvider,
      Provider<EncoderAnalytics> analyticsProvider) {
    this.encoderProvider = encoderProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public EncoderBag get() {
    return newInstance(encoderProvider.get(), analyticsProvider.get());
  }

  public static EncoderBag_Factory create(Provider<Encoder> encoderProvider,
      Provider<EncoderAnalytics> analyticsProvider) {
    return new EncoderBag_Factory(encoderProvider, analyticsProvider);
  }

  /**
   * Builds a bag from values already in hand, without the providers.
   */
  public static EncoderBag newInstance(Encoder encoder, EncoderAnalytics analytics) {
    return new EncoderBag(encoder, analytics);
  }
}
