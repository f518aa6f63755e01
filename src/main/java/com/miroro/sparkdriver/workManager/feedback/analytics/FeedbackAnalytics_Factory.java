/*
 * Supplies FeedbackAnalytics through Dagger's Factory interface from one untyped provider of its
 * Analytics argument.
 */
package com.miroro.sparkdriver.workManager.feedback.analytics;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes FeedbackAnalytics from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class FeedbackAnalytics_Factory implements Factory<FeedbackAnalytics> {
  private final Provider analyticsProvider;

  public FeedbackAnalytics_Factory(Provider analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public FeedbackAnalytics get() {
    // The cast to Analytics happens on each get(), so a mismatched provider fails with
    // ClassCastException there, not at construction.
    return newInstance((com.miroro.sparkdriver.analytics.Analytics) analyticsProvider.get());
  }

  // create only keeps the provider for later, while newInstance builds at once from a ready
  // Analytics.
  public static FeedbackAnalytics_Factory create(Provider analyticsProvider) {
    return new FeedbackAnalytics_Factory(analyticsProvider);
  }

  public static FeedbackAnalytics newInstance(com.miroro.sparkdriver.analytics.Analytics analytics) {
    return new FeedbackAnalytics(analytics);
  }
}
