/*
 * Produces TaskDetailsSqlDataSourceImpl for injection, asking its two providers for a DAO and a
 * mapper on each get() call.
 */
package com.miroro.sparkdriver.room.chaining.taskdetails;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes TaskDetailsSqlDataSourceImpl from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class TaskDetailsSqlDataSourceImpl_Factory implements Factory<TaskDetailsSqlDataSourceImpl> {
  // Stored untyped; get() casts to TaskDetailsDao and TaskDetailsDBMapper, where a wrong provider
  // throws ClassCastException.
  private final Provider daoProvider;
  private final Provider mapperProvider;

  public TaskDetailsSqlDataSourceImpl_Factory(Provider daoProvider, Provider mapperProvider) {
    this.daoProvider = daoProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public TaskDetailsSqlDataSourceImpl get() {
    return newInstance((TaskDetailsDao) daoProvider.get(), (TaskDetailsDBMapper) mapperProvider.get());
  }

  // Wraps the given providers without calling them; nothing is built until get().
  public static TaskDetailsSqlDataSourceImpl_Factory create(Provider daoProvider, Provider mapperProvider) {
    return new TaskDetailsSqlDataSourceImpl_Factory(daoProvider, mapperProvider);
  }

  // Constructs the data source straight from ready instances.
  public static TaskDetailsSqlDataSourceImpl newInstance(TaskDetailsDao dao, TaskDetailsDBMapper mapper) {
    return new TaskDetailsSqlDataSourceImpl(dao, mapper);
  }
}
