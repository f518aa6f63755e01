/*
 * Dagger factory for ScannedItemStatusUpdateInteractor, wiring it to the trip executor API
 * service, a LoggerContract and UpdateItemAnalytics. The three providers are held from
 * construction and only asked for values when get() runs, after which newInstance() calls the
 * interactor's constructor directly. create() is the static entry point that just builds the
 * factory around the providers. ItemScanRemoteData_Factory asks for this interactor through a
 * provider of its own.
 */
package com.miroro.sparkdriver.chaining.repository.itemscan;

import com.miroro.sparkdriver.rest.TripExecutorApiService;
import com.miroro.sparkdriver.util.log.LoggerContract;
import com.miroro.sparkdriver.workManager.itemUpdate.analytics.UpdateItemAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScannedItemStatusUpdateInteractor_Factory implements Factory<ScannedItemStatusUpdateInteractor> {
    private final Provider<TripExecutorApiService> tripExecutorApiServiceProvider;
    
    private final Provider<LoggerContract> loggerProvider;
    
    private final Provider<UpdateItemAnalytics> updateItemAnalyticsProvider;
    
    public ScannedItemStatusUpdateInteractor_Factory(Provider<TripExecutorApiService> tripExecutorApiServiceProvider, Provider<LoggerContract> loggerProvider, Provider<UpdateItemAnalytics> updateItemAnalyticsProvider) {

        this.tripExecutorApiServiceProvider = tripExecutorApiServiceProvider;
        this.loggerProvider = loggerProvider;
        this.updateItemAnalyticsProvider = updateItemAnalyticsProvider;
    }

    @Override
    public ScannedItemStatusUpdateInteractor get() {
        // Dependencies are fetched in parameter order (service, logger, analytics) on every call,
        // and each call builds a separate interactor even when the providers hand back shared
        // dependencies.
        return newInstance(tripExecutorApiServiceProvider.get(), loggerProvider.get(), updateItemAnalyticsProvider.get());
    }

    public static ScannedItemStatusUpdateInteractor_Factory create(Provider<TripExecutorApiService> tripExecutorApiServiceProvider, Provider<LoggerContract> loggerProvider, Provider<UpdateItemAnalytics> updateItemAnalyticsProvider) {
        return new ScannedItemStatusUpdateInteractor_Factory(tripExecutorApiServiceProvider, loggerProvider, updateItemAnalyticsProvider);
    }

    public static ScannedItemStatusUpdateInteractor newInstance(TripExecutorApiService tripExecutorApiService, LoggerContract logger, UpdateItemAnalytics updateItemAnalytics) {
        return new ScannedItemStatusUpdateInteractor(tripExecutorApiService, logger, updateItemAnalytics);
    }
}
