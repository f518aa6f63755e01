/*
 * Builds ChainTripLiteDataSourceImpl through Dagger's Factory contract. The two raw providers are
 * kept as given. Each get() pulls a dao and a mapper from them, casts each to its constructor type
 * and hands both to newInstance.
 */
package com.miroro.sparkdriver.room.chaining.chainTripLite;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes ChainTripLiteDataSourceImpl from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ChainTripLiteDataSourceImpl_Factory implements Factory<ChainTripLiteDataSourceImpl> {
  private final Provider daoProvider;
  private final Provider mapperProvider;

  public ChainTripLiteDataSourceImpl_Factory(Provider daoProvider, Provider mapperProvider) {
    this.daoProvider = daoProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ChainTripLiteDataSourceImpl get() {
    // A provider that yields some other type fails here with ClassCastException. Every call builds
    // a new instance and asks both providers again.
    return newInstance((ChainTripLiteDao) daoProvider.get(), (ChainTripLiteDBEntityMapper) mapperProvider.get());
  }

  public static ChainTripLiteDataSourceImpl_Factory create(Provider daoProvider, Provider mapperProvider) {
    return new ChainTripLiteDataSourceImpl_Factory(daoProvider, mapperProvider);
  }

  public static ChainTripLiteDataSourceImpl newInstance(ChainTripLiteDao dao, ChainTripLiteDBEntityMapper mapper) {
    return new ChainTripLiteDataSourceImpl(dao, mapper);
  }
}
