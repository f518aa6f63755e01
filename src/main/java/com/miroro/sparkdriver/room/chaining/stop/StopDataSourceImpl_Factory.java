/*
 * Creates StopDataSourceImpl for injection from a provider of the stop DAO and one of its mapper,
 * both queried on every get().
 */
package com.miroro.sparkdriver.room.chaining.stop;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes StopDataSourceImpl from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class StopDataSourceImpl_Factory implements Factory<StopDataSourceImpl> {
  // Raw Provider fields; their values are cast to StopDao and StopDBMapper in get(), so a
  // mismatched provider fails there.
  private final Provider daoProvider;
  private final Provider mapperProvider;

  public StopDataSourceImpl_Factory(Provider daoProvider, Provider mapperProvider) {
    this.daoProvider = daoProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public StopDataSourceImpl get() {
    return newInstance((StopDao) daoProvider.get(), (StopDBMapper) mapperProvider.get());
  }

  public static StopDataSourceImpl_Factory create(Provider daoProvider, Provider mapperProvider) {
    return new StopDataSourceImpl_Factory(daoProvider, mapperProvider);
  }

  // Builds directly from instances the caller already holds, skipping the providers.
  public static StopDataSourceImpl newInstance(StopDao dao, StopDBMapper mapper) {
    return new StopDataSourceImpl(dao, mapper);
  }
}
