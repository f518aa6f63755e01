/*
 * Creates CRFeedbackAnalytics objects by passing the value from a single analytics Provider to the
 * constructor. The constructor and create() only store that Provider. It is queried in get(), once
 * per call, giving a new object each time.
 */
package com.miroro.sparkdriver.features.feedback.analytics;

public final class CRFeedbackAnalytics_Factory implements dagger.internal.Factory<CRFeedbackAnalytics> {
  private final javax.inject.Provider<com.miroro.sparkdriver.analytics.Analytics> analyticsProvider;

  public CRFeedbackAnalytics_Factory(javax.inject.Provider<com.miroro.sparkdriver.analytics.Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public CRFeedbackAnalytics get() {
    return newInstance(analyticsProvider.get());
  }

  public static CRFeedbackAnalytics_Factory create(javax.inject.Provider<com.miroro.sparkdriver.analytics.Analytics> analyticsProvider) {
    return new CRFeedbackAnalytics_Factory(analyticsProvider);
  }

  public static CRFeedbackAnalytics newInstance(com.miroro.sparkdriver.analytics.Analytics analytics) {
    return new CRFeedbackAnalytics(analytics);
  }
}
