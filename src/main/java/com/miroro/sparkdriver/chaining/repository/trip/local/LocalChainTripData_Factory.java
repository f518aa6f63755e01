/*
 * Builds LocalChainTripData objects for Dagger from eleven injected Provider values, one for each
 * constructor dependency. The constructor only stores the providers. get() asks each of them for
 * an instance in declaration order and passes the results to newInstance, which calls the
 * LocalChainTripData constructor in the same positional order. create is a static route to the
 * constructor, and newInstance lets a caller skip the providers when it already holds the
 * dependencies. The factory keeps no state apart from its final provider fields, so each provider
 * decides whether repeated get() calls share dependencies.
 */
package com.miroro.sparkdriver.chaining.repository.trip.local;

import com.miroro.sparkdriver.chaining.repository.trip.mapper.OrderLabelMapper;
import com.miroro.sparkdriver.db.ToteSqlDataSource;
import com.miroro.sparkdriver.room.chaining.activity.ActivityDataSource;
import com.miroro.sparkdriver.room.chaining.chainTrip.ChainTripDataSource;
import com.miroro.sparkdriver.room.chaining.chainTripLite.ChainTripListLiteDataSource;
import com.miroro.sparkdriver.room.chaining.itemScan.ItemScanSqlDataSource;
import com.miroro.sparkdriver.room.chaining.stop.StopDataSource;
import com.miroro.sparkdriver.room.chaining.taskdetails.TaskDetailsSqlDataSource;
import com.miroro.sparkdriver.util.log.LoggerContract;
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory so that a component can obtain a LocalChainTripData through get().
 */
public final class LocalChainTripData_Factory implements Factory {
  private final Provider<ChainTripListLiteDataSource> chainTripLiteDataSourceProvider;

  private final Provider<ChainTripDataSource> chainTripDataSourceProvider;

  private final Provider<ActivityDataSource> activityDataSourceProvider;

  private final Provider<StopDataSource> stopDataSourceProvider;

  private final Provider<TaskDetailsSqlDataSource> taskDetailSqlDataSourceProvider;

  /**
   * CurrentTripStateDataSource has no import, so it resolves from this same package.
   */
  private final Provider<CurrentTripStateDataSource> currentTripStateDataSourceProvider;

  private final Provider<DateUtilsWrapper> dateUtilsWrapperProvider;

  private final Provider<ToteSqlDataSource> toteSqlDataSourceProvider;

  private final Provider<OrderLabelMapper> orderLabelMapperProvider;

  private final Provider<ItemScanSqlDataSource> itemScanSqlDataSourceProvider;

  private final Provider<LoggerContract> loggerProvider;

  /**
   * No provider is called here, so no data source or logger is created until get() runs; the
   * parameter order matches the fields and get().
   */
  public LocalChainTripData_Factory(
      Provider<ChainTripListLiteDataSource> chainTripLiteDataSourceProvider,
      Provider<ChainTripDataSource> chainTripDataSourceProvider,
      Provider<ActivityDataSource> activityDataSourceProvider,
      Provider<StopDataSource> stopDataSourceProvider,
      Provider<TaskDetailsSqlDataSource> taskDetailSqlDataSourceProvider,
      Provider<CurrentTripStateDataSource> currentTripStateDataSourceProvider,
      Provider<DateUtilsWrapper> dateUtilsWrapperProvider,
      Provider<ToteSqlDataSource> toteSqlDataSourceProvider,
      Provider<OrderLabelMapper> orderLabelMapperProvider,
      Provider<ItemScanSqlDataSource> itemScanSqlDataSourceProvider,
      Provider<LoggerContract> loggerProvider) {
    this.chainTripLiteDataSourceProvider = chainTripLiteDataSourceProvider;
    this.chainTripDataSourceProvider = chainTripDataSourceProvider;
    this.activityDataSourceProvider = activityDataSourceProvider;
    this.stopDataSourceProvider = stopDataSourceProvider;
    this.taskDetailSqlDataSourceProvider = taskDetailSqlDataSourceProvider;
    this.currentTripStateDataSourceProvider = currentTripStateDataSourceProvider;
    this.dateUtilsWrapperProvider = dateUtilsWrapperProvider;
    this.toteSqlDataSourceProvider = toteSqlDataSourceProvider;
    this.orderLabelMapperProvider = orderLabelMapperProvider;
    this.itemScanSqlDataSourceProvider = itemScanSqlDataSourceProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public LocalChainTripData get() {
    // All eleven parameter types differ, so swapping two arguments fails to compile rather than
    // wiring in the wrong source; if any provider throws, no LocalChainTripData is built and the
    // exception reaches the caller of get().
    return newInstance(
        chainTripLiteDataSourceProvider.get(),
        chainTripDataSourceProvider.get(),
        activityDataSourceProvider.get(),
        stopDataSourceProvider.get(),
        taskDetailSqlDataSourceProvider.get(),
        currentTripStateDataSourceProvider.get(),
        dateUtilsWrapperProvider.get(),
        toteSqlDataSourceProvider.get(),
        orderLabelMapperProvider.get(),
        itemScanSqlDataSourceProvider.get(),
        loggerProvider.get());
  }

  /**
   * Gives the same result as the public constructor: it takes the providers in that constructor's
   * order and does not check them.
   */
  public static LocalChainTripData_Factory create(
      Provider<ChainTripListLiteDataSource> chainTripLiteDataSourceProvider,
      Provider<ChainTripDataSource> chainTripDataSourceProvider,
      Provider<ActivityDataSource> activityDataSourceProvider,
      Provider<StopDataSource> stopDataSourceProvider,
      Provider<TaskDetailsSqlDataSource> taskDetailSqlDataSourceProvider,
      Provider<CurrentTripStateDataSource> currentTripStateDataSourceProvider,
      Provider<DateUtilsWrapper> dateUtilsWrapperProvider,
      Provider<ToteSqlDataSource> toteSqlDataSourceProvider,
      Provider<OrderLabelMapper> orderLabelMapperProvider,
      Provider<ItemScanSqlDataSource> itemScanSqlDataSourceProvider,
      Provider<LoggerContract> loggerProvider) {
    return new LocalChainTripData_Factory(
        chainTripLiteDataSourceProvider,
        chainTripDataSourceProvider,
        activityDataSourceProvider,
        stopDataSourceProvider,
        taskDetailSqlDataSourceProvider,
        currentTripStateDataSourceProvider,
        dateUtilsWrapperProvider,
        toteSqlDataSourceProvider,
        orderLabelMapperProvider,
        itemScanSqlDataSourceProvider,
        loggerProvider);
  }

  /**
   * Builds from dependencies that are already resolved and touches no provider; get() goes through
   * here, so both paths construct the object the same way.
   */
  public static LocalChainTripData newInstance(
      ChainTripListLiteDataSource chainTripLiteDataSource,
      ChainTripDataSource chainTripDataSource,
      ActivityDataSource activityDataSource,
      StopDataSource stopDataSource,
      TaskDetailsSqlDataSource taskDetailSqlDataSource,
      CurrentTripStateDataSource currentTripStateDataSource,
      DateUtilsWrapper dateUtilsWrapper,
      ToteSqlDataSource toteSqlDataSource,
      OrderLabelMapper orderLabelMapper,
      ItemScanSqlDataSource itemScanSqlDataSource,
      LoggerContract logger) {
    // Each call returns a new LocalChainTripData, so any single-instance behaviour has to come
    // from the component's scoping.
    return new LocalChainTripData(
        chainTripLiteDataSource,
        chainTripDataSource,
        activityDataSource,
        stopDataSource,
        taskDetailSqlDataSource,
        currentTripStateDataSource,
        dateUtilsWrapper,
        toteSqlDataSource,
        orderLabelMapper,
        itemScanSqlDataSource,
        logger);
  }
}
