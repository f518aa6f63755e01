/*
 * Produces LocalStopData from four Dagger providers: the stop, current trip state, activity and
 * task-details SQL sources. The static create builds the factory, and get resolves each provider
 * once per call and hands the values to newInstance. newInstance calls the constructor for code
 * that already has the four sources.
 */
package com.miroro.sparkdriver.chaining.repository.stop.local;

import com.miroro.sparkdriver.chaining.repository.trip.local.CurrentTripStateDataSource;
import com.miroro.sparkdriver.room.chaining.activity.ActivityDataSource;
import com.miroro.sparkdriver.room.chaining.stop.StopDataSource;
import com.miroro.sparkdriver.room.chaining.taskdetails.TaskDetailsSqlDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for LocalStopData: hands its constructor the dependencies in declaration order.
 */
public final class LocalStopData_Factory implements Factory<LocalStopData> {
  /**
   * Stored unresolved; nothing is obtained from these until get runs.
   */
  private final Provider<StopDataSource> stopDataSourceProvider;
  private final Provider<CurrentTripStateDataSource> currentTripStateDataSourceProvider;
  private final Provider<ActivityDataSource> activityDataSourceProvider;
  private final Provider<TaskDetailsSqlDataSource> taskDetailSqlDataSourceProvider;

  /**
   * Stores the providers as given, without null checks.
   */
  public LocalStopData_Factory(Provider<StopDataSource> stopDataSourceProvider, Provider<CurrentTripStateDataSource> currentTripStateDataSourceProvider, Provider<ActivityDataSource> activityDataSourceProvider, Provider<TaskDetailsSqlDataSource> taskDetailSqlDataSourceProvider) {
    this.stopDataSourceProvider = stopDataSourceProvider;
    this.currentTripStateDataSourceProvider = currentTripStateDataSourceProvider;
    this.activityDataSourceProvider = activityDataSourceProvider;
    this.taskDetailSqlDataSourceProvider = taskDetailSqlDataSourceProvider;
  }

  @Override
  public LocalStopData get() {
    // Queries the providers in parameter order on every call, so each get returns a new
    // LocalStopData that shares only what the providers themselves share.
    return newInstance(stopDataSourceProvider.get(), currentTripStateDataSourceProvider.get(), activityDataSourceProvider.get(), taskDetailSqlDataSourceProvider.get());
  }

  public static LocalStopData_Factory create(Provider<StopDataSource> stopDataSourceProvider, Provider<CurrentTripStateDataSource> currentTripStateDataSourceProvider, Provider<ActivityDataSource> activityDataSourceProvider, Provider<TaskDetailsSqlDataSource> taskDetailSqlDataSourceProvider) {
    return new LocalStopData_Factory(stopDataSourceProvider, currentTripStateDataSourceProvider, activityDataSourceProvider, taskDetailSqlDataSourceProvider);
  }

  /**
   * The constructor takes the stop source first and the task-details source last. A new parameter
   * there means changing this method, get and create.
   */
  public static LocalStopData newInstance(StopDataSource stopDataSource, CurrentTripStateDataSource currentTripStateDataSource, ActivityDataSource activityDataSource, TaskDetailsSqlDataSource taskDetailSqlDataSource) {
    return new LocalStopData(stopDataSource, currentTripStateDataSource, activityDataSource, taskDetailSqlDataSource);
  }
}
