/*
 * Builds TaskDetailRepository objects for Dagger from a remote and a local task-detail provider;
 * get() reads both on each call, and newInstance passes them to the constructor, remote first.
 */
package com.miroro.sparkdriver.chaining.repository.task;

import com.miroro.sparkdriver.chaining.repository.task.local.LocalTaskDetailData;
import com.miroro.sparkdriver.chaining.repository.task.remote.RemoteTaskDetailData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskDetailRepository_Factory implements Factory<TaskDetailRepository> {
  /**
   * Supplies RemoteTaskDetailData, the constructor's first argument; the local provider below
   * supplies the second.
   */
  private final Provider<RemoteTaskDetailData> remoteTaskDataProvider;

  private final Provider<LocalTaskDetailData> localTaskDataProvider;

  public TaskDetailRepository_Factory(Provider<RemoteTaskDetailData> remoteTaskDataProvider,
      Provider<LocalTaskDetailData> localTaskDataProvider) {
    this.remoteTaskDataProvider = remoteTaskDataProvider;
    this.localTaskDataProvider = localTaskDataProvider;
  }

  @Override
  public TaskDetailRepository get() {
    // Remote is read before local, left to right, and a new TaskDetailRepository is built on every
    // call.
    return newInstance(remoteTaskDataProvider.get(), localTaskDataProvider.get());
  }

  public static TaskDetailRepository_Factory create(
      Provider<RemoteTaskDetailData> remoteTaskDataProvider,
      Provider<LocalTaskDetailData> localTaskDataProvider) {
    return new TaskDetailRepository_Factory(remoteTaskDataProvider, localTaskDataProvider);
  }

  public static TaskDetailRepository newInstance(RemoteTaskDetailData remoteTaskData,
      LocalTaskDetailData localTaskData) {
    return new TaskDetailRepository(remoteTaskData, localTaskData);
  }
}
