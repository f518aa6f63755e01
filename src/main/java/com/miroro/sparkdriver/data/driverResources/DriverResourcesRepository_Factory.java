/*
 * Builds a DriverResourcesRepository for dependency injection by pairing a remote and a local data
 * source taken from raw providers. Each get() call asks both providers again and passes the
 * results to newInstance, remote first, in the constructor's parameter order.
 */
package com.miroro.sparkdriver.data.driverResources;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes DriverResourcesRepository from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DriverResourcesRepository_Factory implements Factory<DriverResourcesRepository> {
  private final Provider remoteDataSourceProvider;
  private final Provider localDataSourceProvider;

  public DriverResourcesRepository_Factory(Provider remoteDataSourceProvider, Provider localDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public DriverResourcesRepository get() {
    // The raw providers make these casts unchecked. A provider bound to the wrong type surfaces as
    // ClassCastException at this call.
    return newInstance((DriverResourcesRemoteDataSource) remoteDataSourceProvider.get(), (DriverResourcesLocalDataSource) localDataSourceProvider.get());
  }

  public static DriverResourcesRepository_Factory create(Provider remoteDataSourceProvider, Provider localDataSourceProvider) {
    return new DriverResourcesRepository_Factory(remoteDataSourceProvider, localDataSourceProvider);
  }

  public static DriverResourcesRepository newInstance(DriverResourcesRemoteDataSource remoteDataSource, DriverResourcesLocalDataSource localDataSource) {
    return new DriverResourcesRepository(remoteDataSource, localDataSource);
  }
}
