/*
 * Builds a TaskRepository from three sources: the remote task calls, the local task data and the
 * returns data source. Unlike the raw-provider factories beside it, its providers carry their
 * types, so get() needs no casts.
 */
package com.miroro.sparkdriver.data.task;

import com.miroro.sparkdriver.data.task.local.LocalTaskData;
import com.miroro.sparkdriver.data.task.remote.RemoteTaskData;
import com.miroro.sparkdriver.db.ReturnsDataSource;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a TaskRepository for Dagger from its constructor arguments.
 */
public final class TaskRepository_Factory implements Factory<TaskRepository> {
    private final Provider<RemoteTaskData> remoteTaskDataProvider;
    private final Provider<LocalTaskData> localTaskDataProvider;
    private final Provider<ReturnsDataSource> returnsDataSourceProvider;

    public TaskRepository_Factory(Provider<RemoteTaskData> remoteTaskDataProvider, Provider<LocalTaskData> localTaskDataProvider, Provider<ReturnsDataSource> returnsDataSourceProvider) {
        this.remoteTaskDataProvider = remoteTaskDataProvider;
        this.localTaskDataProvider = localTaskDataProvider;
        this.returnsDataSourceProvider = returnsDataSourceProvider;
    }

    @Override
    public TaskRepository get() {
        // Each get() pulls one object from every provider, in the order remote, local, returns,
        // and makes a new repository. The providers decide whether those objects are shared.
        return newInstance(remoteTaskDataProvider.get(), localTaskDataProvider.get(), returnsDataSourceProvider.get());
    }

    public static TaskRepository_Factory create(Provider<RemoteTaskData> remoteTaskDataProvider, Provider<LocalTaskData> localTaskDataProvider, Provider<ReturnsDataSource> returnsDataSourceProvider) {
        return new TaskRepository_Factory(remoteTaskDataProvider, localTaskDataProvider, returnsDataSourceProvider);
    }

    public static TaskRepository newInstance(RemoteTaskData remoteTaskData, LocalTaskData localTaskData, ReturnsDataSource returnsDataSource) {
        return new TaskRepository(remoteTaskData, localTaskData, returnsDataSource);
    }
}
