/*
 * Produces LocalActivityData from three Dagger providers: the activity data source, the current
 * trip state and the task-details SQL source. create wraps the providers in a factory, and get
 * pulls one value from each provider and passes them to newInstance. newInstance calls the
 * constructor directly, for callers that already hold the dependencies.
 */
package com.miroro.sparkdriver.chaining.repository.activity.local;

import com.miroro.sparkdriver.chaining.repository.trip.local.CurrentTripStateDataSource;
import com.miroro.sparkdriver.room.chaining.activity.ActivityDataSource;
import com.miroro.sparkdriver.room.chaining.taskdetails.TaskDetailsSqlDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for LocalActivityData: hands its constructor the dependencies in declaration order.
 */
public final class LocalActivityData_Factory implements Factory<LocalActivityData> {
  /**
   * Held as providers, not instances, so nothing is resolved until get is called.
   */
  private final Provider<ActivityDataSource> activityDataSourceProvider;
  private final Provider<CurrentTripStateDataSource> currentTripStateDataSourceProvider;
  private final Provider<TaskDetailsSqlDataSource> taskDetailSqlDataSourceProvider;

  public LocalActivityData_Factory(Provider<ActivityDataSource> activityDataSourceProvider, Provider<CurrentTripStateDataSource> currentTripStateDataSourceProvider, Provider<TaskDetailsSqlDataSource> taskDetailSqlDataSourceProvider) {
    this.activityDataSourceProvider = activityDataSourceProvider;
    this.currentTripStateDataSourceProvider = currentTripStateDataSourceProvider;
    this.taskDetailSqlDataSourceProvider = taskDetailSqlDataSourceProvider;
  }

  @Override
  public LocalActivityData get() {
    // Asks every provider on each call and builds a new LocalActivityData every time; whether the
    // sources themselves are shared depends on what the providers return.
    return newInstance(activityDataSourceProvider.get(), currentTripStateDataSourceProvider.get(), taskDetailSqlDataSourceProvider.get());
  }

  public static LocalActivityData_Factory create(Provider<ActivityDataSource> activityDataSourceProvider, Provider<CurrentTripStateDataSource> currentTripStateDataSourceProvider, Provider<TaskDetailsSqlDataSource> taskDetailSqlDataSourceProvider) {
    return new LocalActivityData_Factory(activityDataSourceProvider, currentTripStateDataSourceProvider, taskDetailSqlDataSourceProvider);
  }

  /**
   * The argument order matches the constructor: activity source, trip state, task details.
   */
  public static LocalActivityData newInstance(ActivityDataSource activityDataSource, CurrentTripStateDataSource currentTripStateDataSource, TaskDetailsSqlDataSource taskDetailSqlDataSource) {
    return new LocalActivityData(activityDataSource, currentTripStateDataSource, taskDetailSqlDataSource);
  }
}
