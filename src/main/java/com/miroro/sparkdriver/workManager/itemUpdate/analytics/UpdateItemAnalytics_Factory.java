/*
 * Supplies UpdateItemAnalytics through Dagger's Factory interface from one untyped provider of its
 * Analytics argument.
 */
package com.miroro.sparkdriver.workManager.itemUpdate.analytics;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes UpdateItemAnalytics from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class UpdateItemAnalytics_Factory implements Factory<UpdateItemAnalytics> {
  private final Provider analyticsProvider;

  public UpdateItemAnalytics_Factory(Provider analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public UpdateItemAnalytics get() {
    // The provider is resolved and cast to Analytics on every get(). A provider of another type
    // throws ClassCastException here rather than at create.
    return newInstance((com.miroro.sparkdriver.analytics.Analytics) analyticsProvider.get());
  }

  public static UpdateItemAnalytics_Factory create(Provider analyticsProvider) {
    return new UpdateItemAnalytics_Factory(analyticsProvider);
  }

  // Builds directly from an Analytics the caller already holds.
  public static UpdateItemAnalytics newInstance(com.miroro.sparkdriver.analytics.Analytics analytics) {
    return new UpdateItemAnalytics(analytics);
  }
}
