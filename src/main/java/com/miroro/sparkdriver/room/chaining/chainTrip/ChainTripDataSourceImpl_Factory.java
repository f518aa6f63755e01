/*
 * Keeps raw providers for the DAO and the mapper and resolves them on every get(). It casts them
 * to ChainTripDao and ChainTripDBEntityMapper and passes them to newInstance. Nothing is cached,
 * so every get() asks both providers again and yields a fresh ChainTripDataSourceImpl.
 */
package com.miroro.sparkdriver.room.chaining.chainTrip;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes ChainTripDataSourceImpl from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ChainTripDataSourceImpl_Factory implements Factory<ChainTripDataSourceImpl> {
  private final Provider daoProvider;
  private final Provider mapperProvider;

  public ChainTripDataSourceImpl_Factory(Provider daoProvider, Provider mapperProvider) {
    this.daoProvider = daoProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ChainTripDataSourceImpl get() {
    // A provider that yields an object of the wrong type throws ClassCastException at this cast.
    return newInstance((ChainTripDao) daoProvider.get(), (ChainTripDBEntityMapper) mapperProvider.get());
  }

  public static ChainTripDataSourceImpl_Factory create(Provider daoProvider, Provider mapperProvider) {
    return new ChainTripDataSourceImpl_Factory(daoProvider, mapperProvider);
  }

  public static ChainTripDataSourceImpl newInstance(ChainTripDao dao, ChainTripDBEntityMapper mapper) {
    return new ChainTripDataSourceImpl(dao, mapper);
  }
}
