package com.miroro.sparkdriver.room.chaining.chainTripLite;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes ChainTripLiteDBEntityMapperImpl from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ChainTripLiteDBEntityMapperImpl_Factory implements Factory<ChainTripLiteDBEntityMapperImpl> {

  public ChainTripLiteDBEntityMapperImpl_Factory() {
  }

  @Override
  public ChainTripLiteDBEntityMapperImpl get() {
    return newInstance();
  }

  public static ChainTripLiteDBEntityMapperImpl_Factory create() {
    return new ChainTripLiteDBEntityMapperImpl_Factory();
  }

  public static ChainTripLiteDBEntityMapperImpl newInstance() {
    return new ChainTripLiteDBEntityMapperImpl();
  }
}
