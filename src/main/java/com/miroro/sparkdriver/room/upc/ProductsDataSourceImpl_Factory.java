/*
 * Dagger factory that builds a new ProductsDataSourceImpl each time get() runs, asking both
 * providers again on every call. create() wraps the providers, and newInstance() takes ready
 * arguments.
 */
package com.miroro.sparkdriver.room.upc;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes ProductsDataSourceImpl from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ProductsDataSourceImpl_Factory implements Factory<ProductsDataSourceImpl> {
  // Raw providers hold no type, so the casts in get() decide what they must supply.
  private final Provider daoProvider;
  private final Provider mapperProvider;

  public ProductsDataSourceImpl_Factory(Provider daoProvider, Provider mapperProvider) {
    this.daoProvider = daoProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ProductsDataSourceImpl get() {
    // The DAO comes first, then the mapper, matching the constructor; a provider of another type
    // fails here with ClassCastException.
    return newInstance((ProductsDao) daoProvider.get(), (ProductEntityMapper) mapperProvider.get());
  }

  public static ProductsDataSourceImpl_Factory create(Provider daoProvider, Provider mapperProvider) {
    return new ProductsDataSourceImpl_Factory(daoProvider, mapperProvider);
  }

  public static ProductsDataSourceImpl newInstance(ProductsDao dao, ProductEntityMapper mapper) {
    return new ProductsDataSourceImpl(dao, mapper);
  }
}
