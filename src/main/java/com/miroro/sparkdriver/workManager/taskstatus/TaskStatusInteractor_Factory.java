/*
 * Supplies TaskStatusInteractor through Dagger's Factory interface from two untyped providers, one
 * for ApiService and one for TaskStatusAnalytics.
 */
package com.miroro.sparkdriver.workManager.taskstatus;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes TaskStatusInteractor from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class TaskStatusInteractor_Factory implements Factory<TaskStatusInteractor> {
  private final Provider apiServiceProvider;
  private final Provider analyticsProvider;

  public TaskStatusInteractor_Factory(Provider apiServiceProvider, Provider analyticsProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public TaskStatusInteractor get() {
    // Both casts run on each get(). The first provider must yield an ApiService and the second a
    // TaskStatusAnalytics. Passing them to create in swapped order compiles but throws
    // ClassCastException here.
    return newInstance((com.miroro.sparkdriver.rest.ApiService) apiServiceProvider.get(), (com.miroro.sparkdriver.workManager.taskstatus.analytics.TaskStatusAnalytics) analyticsProvider.get());
  }

  public static TaskStatusInteractor_Factory create(Provider apiServiceProvider, Provider analyticsProvider) {
    return new TaskStatusInteractor_Factory(apiServiceProvider, analyticsProvider);
  }

  // Order matches the constructor: API service, then analytics.
  public static TaskStatusInteractor newInstance(com.miroro.sparkdriver.rest.ApiService apiService, com.miroro.sparkdriver.workManager.taskstatus.analytics.TaskStatusAnalytics analytics) {
    return new TaskStatusInteractor(apiService, analytics);
  }
}
