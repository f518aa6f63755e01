/*
 * Builds StopRepository objects for Dagger from five providers: remote and local stop data, a
 * StopDataSource, a date utility wrapper and local chain-trip data. The constructor only stores
 * the providers. get() reads each one once, in the same order as the StopRepository constructor's
 * parameters, and passes the results through newInstance. create() and newInstance() give static
 * routes to the same steps: create() when providers are at hand, and newInstance() when the values
 * are.
 */
package com.miroro.sparkdriver.chaining.repository.stop;

import com.miroro.sparkdriver.chaining.repository.stop.local.LocalStopData;
import com.miroro.sparkdriver.chaining.repository.stop.remote.RemoteStopData;
import com.miroro.sparkdriver.chaining.repository.trip.local.LocalChainTripData;
import com.miroro.sparkdriver.room.chaining.stop.StopDataSource;
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StopRepository_Factory implements Factory<StopRepository> {
  private final Provider<RemoteStopData> remoteStopDataProvider;

  private final Provider<LocalStopData> localStopDataProvider;

  private final Provider<StopDataSource> stopDataSourceProvider;

  private final Provider<DateUtilsWrapper> dateUtilsWrapperProvider;

  /**
   * Supplies LocalChainTripData, which is passed as the fifth and last constructor argument, after
   * the date wrapper.
   */
  private final Provider<LocalChainTripData> localTripDataProvider;

  public StopRepository_Factory(Provider<RemoteStopData> remoteStopDataProvider,
      Provider<LocalStopData> localStopDataProvider,
      Provider<StopDataSource> stopDataSourceProvider,
      Provider<DateUtilsWrapper> dateUtilsWrapperProvider,
      Provider<LocalChainTripData> localTripDataProvider) {
    this.remoteStopDataProvider = remoteStopDataProvider;
    this.localStopDataProvider = localStopDataProvider;
    this.stopDataSourceProvider = stopDataSourceProvider;
    this.dateUtilsWrapperProvider = dateUtilsWrapperProvider;
    this.localTripDataProvider = localTripDataProvider;
  }

  @Override
  public StopRepository get() {
    // Each provider is read once per call, left to right, so every get() yields a new
    // StopRepository; if a provider throws, the providers after it are not read.
    return newInstance(remoteStopDataProvider.get(), localStopDataProvider.get(), stopDataSourceProvider.get(), dateUtilsWrapperProvider.get(), localTripDataProvider.get());
  }

  public static StopRepository_Factory create(Provider<RemoteStopData> remoteStopDataProvider,
      Provider<LocalStopData> localStopDataProvider,
      Provider<StopDataSource> stopDataSourceProvider,
      Provider<DateUtilsWrapper> dateUtilsWrapperProvider,
      Provider<LocalChainTripData> localTripDataProvider) {
    return new StopRepository_Factory(remoteStopDataProvider, localStopDataProvider, stopDataSourceProvider, dateUtilsWrapperProvider, localTripDataProvider);
  }

  public static StopRepository newInstance(RemoteStopData remoteStopData, LocalStopData localStopData,
      StopDataSource stopDataSource, DateUtilsWrapper dateUtilsWrapper,
      LocalChainTripData localTripData) {
    return new StopRepository(remoteStopData, localStopData, stopDataSource, dateUtilsWrapper, localTripData);
  }
}
