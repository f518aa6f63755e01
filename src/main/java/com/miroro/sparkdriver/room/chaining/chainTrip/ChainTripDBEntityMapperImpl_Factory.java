package com.miroro.sparkdriver.room.chaining.chainTrip;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes ChainTripDBEntityMapperImpl from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ChainTripDBEntityMapperImpl_Factory implements Factory<ChainTripDBEntityMapperImpl> {

  public ChainTripDBEntityMapperImpl_Factory() {
  }

  @Override
  public ChainTripDBEntityMapperImpl get() {
    return newInstance();
  }

  public static ChainTripDBEntityMapperImpl_Factory create() {
    return new ChainTripDBEntityMapperImpl_Factory();
  }

  public static ChainTripDBEntityMapperImpl newInstance() {
    return new ChainTripDBEntityMapperImpl();
  }
}
