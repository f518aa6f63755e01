/*
 * Builds LocalChainTripLiteDataSource objects for dependency injection. The static create only
 * wraps a provider of ChainTripListLiteDataSource and does not call it yet. Each get() then asks
 * that provider for a source and passes it to newInstance, which runs the constructor. Callers
 * that already hold a source can call newInstance directly.
 */
package com.miroro.sparkdriver.chaining.repository.trip.local;

import com.miroro.sparkdriver.room.chaining.chainTripLite.ChainTripListLiteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for LocalChainTripLiteDataSource: hands its constructor the dependencies in declaration order.
 */
public final class LocalChainTripLiteDataSource_Factory implements Factory<LocalChainTripLiteDataSource> {
  private final Provider<ChainTripListLiteDataSource> chainTripLiteDataSourceProvider;

  public LocalChainTripLiteDataSource_Factory(Provider<ChainTripListLiteDataSource> chainTripLiteDataSourceProvider) {
    this.chainTripLiteDataSourceProvider = chainTripLiteDataSourceProvider;
  }

  @Override
  public LocalChainTripLiteDataSource get() {
    // Every call builds a new data source. Whether the wrapped source is shared between them
    // depends on the provider.
    return newInstance(chainTripLiteDataSourceProvider.get());
  }

  public static LocalChainTripLiteDataSource_Factory create(Provider<ChainTripListLiteDataSource> chainTripLiteDataSourceProvider) {
    return new LocalChainTripLiteDataSource_Factory(chainTripLiteDataSourceProvider);
  }

  public static LocalChainTripLiteDataSource newInstance(ChainTripListLiteDataSource chainTripLiteDataSource) {
    return new LocalChainTripLiteDataSource(chainTripLiteDataSource);
  }
}
