/*
 * Builds ItemScanSqlDataSourceImpl for dependency injection, pulling a DAO and a mapper from the
 * two held providers each time get() runs.
 */
package com.miroro.sparkdriver.room.chaining.itemScan;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes ItemScanSqlDataSourceImpl from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ItemScanSqlDataSourceImpl_Factory implements Factory<ItemScanSqlDataSourceImpl> {
  // Held as raw Provider types, so a provider of the wrong type is only caught by the cast in
  // get().
  private final Provider daoProvider;
  private final Provider mapperProvider;

  public ItemScanSqlDataSourceImpl_Factory(Provider daoProvider, Provider mapperProvider) {
    this.daoProvider = daoProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ItemScanSqlDataSourceImpl get() {
    // Each call asks both providers afresh; whether the DAO and mapper are shared across instances
    // depends on those providers.
    return newInstance((ItemScanDao) daoProvider.get(), (ItemScanDBMapper) mapperProvider.get());
  }

  public static ItemScanSqlDataSourceImpl_Factory create(Provider daoProvider, Provider mapperProvider) {
    return new ItemScanSqlDataSourceImpl_Factory(daoProvider, mapperProvider);
  }

  public static ItemScanSqlDataSourceImpl newInstance(ItemScanDao dao, ItemScanDBMapper mapper) {
    return new ItemScanSqlDataSourceImpl(dao, mapper);
  }
}
