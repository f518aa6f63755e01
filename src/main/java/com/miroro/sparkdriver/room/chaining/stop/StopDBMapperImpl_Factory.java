package com.miroro.sparkdriver.room.chaining.stop;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes StopDBMapperImpl from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class StopDBMapperImpl_Factory implements Factory<StopDBMapperImpl> {

  public StopDBMapperImpl_Factory() {
  }

  @Override
  public StopDBMapperImpl get() {
    return newInstance();
  }

  public static StopDBMapperImpl_Factory create() {
    return new StopDBMapperImpl_Factory();
  }

  public static StopDBMapperImpl newInstance() {
    return new StopDBMapperImpl();
  }
}
