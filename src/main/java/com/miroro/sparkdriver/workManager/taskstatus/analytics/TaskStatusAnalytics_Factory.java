/*
 * Supplies TaskStatusAnalytics through Dagger's Factory interface from one untyped provider of its
 * Analytics argument.
 */
package com.miroro.sparkdriver.workManager.taskstatus.analytics;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes TaskStatusAnalytics from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class TaskStatusAnalytics_Factory implements Factory<TaskStatusAnalytics> {
  private final Provider analyticsProvider;

  public TaskStatusAnalytics_Factory(Provider analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public TaskStatusAnalytics get() {
    // The cast runs on each get(), so a provider bound to another type fails with
    // ClassCastException here, not at create.
    return newInstance((com.miroro.sparkdriver.analytics.Analytics) analyticsProvider.get());
  }

  public static TaskStatusAnalytics_Factory create(Provider analyticsProvider) {
    return new TaskStatusAnalytics_Factory(analyticsProvider);
  }

  // Builds directly from an Analytics already at hand.
  public static TaskStatusAnalytics newInstance(com.miroro.sparkdriver.analytics.Analytics analytics) {
    return new TaskStatusAnalytics(analytics);
  }
}
