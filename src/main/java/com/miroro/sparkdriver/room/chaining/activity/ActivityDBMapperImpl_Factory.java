package com.miroro.sparkdriver.room.chaining.activity;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes ActivityDBMapperImpl from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ActivityDBMapperImpl_Factory implements Factory<ActivityDBMapperImpl> {

  public ActivityDBMapperImpl_Factory() {
  }

  @Override
  public ActivityDBMapperImpl get() {
    return newInstance();
  }

  public static ActivityDBMapperImpl_Factory create() {
    return new ActivityDBMapperImpl_Factory();
  }

  public static ActivityDBMapperImpl newInstance() {
    return new ActivityDBMapperImpl();
  }
}
