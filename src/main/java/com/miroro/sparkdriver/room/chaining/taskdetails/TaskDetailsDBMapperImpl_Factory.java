package com.miroro.sparkdriver.room.chaining.taskdetails;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes TaskDetailsDBMapperImpl from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class TaskDetailsDBMapperImpl_Factory implements Factory<TaskDetailsDBMapperImpl> {

  public TaskDetailsDBMapperImpl_Factory() {
  }

  @Override
  public TaskDetailsDBMapperImpl get() {
    return newInstance();
  }

  public static TaskDetailsDBMapperImpl_Factory create() {
    return new TaskDetailsDBMapperImpl_Factory();
  }

  public static TaskDetailsDBMapperImpl newInstance() {
    return new TaskDetailsDBMapperImpl();
  }
}
