/*
 * Builds LocalTaskData from two device-side stores: the TaskRepository of the sharedprefs package
 * and the TaskDataSource of the db package. That TaskRepository is a different class from the
 * TaskRepository in data.task, which takes LocalTaskData.
 */
package com.miroro.sparkdriver.data.task.local;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes LocalTaskData from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class LocalTaskData_Factory implements Factory<LocalTaskData> {
  private final Provider taskRepositoryProvider;
  private final Provider taskDataSourceProvider;

  public LocalTaskData_Factory(Provider taskRepositoryProvider, Provider taskDataSourceProvider) {
    this.taskRepositoryProvider = taskRepositoryProvider;
    this.taskDataSourceProvider = taskDataSourceProvider;
  }

  @Override
  public LocalTaskData get() {
    // The fully qualified names keep the two TaskRepository classes apart. Both raw providers are
    // cast here, the preferences one first, so a wrong type fails with a ClassCastException on
    // get().
    return newInstance((com.miroro.sparkdriver.sharedprefs.TaskRepository) taskRepositoryProvider.get(), (com.miroro.sparkdriver.db.TaskDataSource) taskDataSourceProvider.get());
  }

  public static LocalTaskData_Factory create(Provider taskRepositoryProvider, Provider taskDataSourceProvider) {
    return new LocalTaskData_Factory(taskRepositoryProvider, taskDataSourceProvider);
  }

  public static LocalTaskData newInstance(com.miroro.sparkdriver.sharedprefs.TaskRepository taskRepository, com.miroro.sparkdriver.db.TaskDataSource taskDataSource) {
    return new LocalTaskData(taskRepository, taskDataSource);
  }
}
