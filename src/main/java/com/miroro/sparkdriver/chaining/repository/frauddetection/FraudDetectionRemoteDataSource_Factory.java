/*
 * Dagger factory that builds FraudDetectionRemoteDataSource from the trip executor API service and
 * a PXManager. get() resolves both providers on every call and hands them to newInstance() in the
 * order the constructor takes them, while create() only stores the providers.
 */
package com.miroro.sparkdriver.chaining.repository.frauddetection;

import com.miroro.sparkdriver.rest.TripExecutorApiService;
import com.miroro.sparkdriver.security.PXManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FraudDetectionRemoteDataSource_Factory implements Factory<FraudDetectionRemoteDataSource> {
    private final Provider<TripExecutorApiService> serviceProvider;
    
    private final Provider<PXManager> pxManagerProvider;
    
    public FraudDetectionRemoteDataSource_Factory(Provider<TripExecutorApiService> serviceProvider, Provider<PXManager> pxManagerProvider) {

        this.serviceProvider = serviceProvider;
        this.pxManagerProvider = pxManagerProvider;
    }

    @Override
    public FraudDetectionRemoteDataSource get() {
        // A new data source is built on each call; any sharing comes only from how the two
        // providers are bound.
        return newInstance(serviceProvider.get(), pxManagerProvider.get());
    }

    public static FraudDetectionRemoteDataSource_Factory create(Provider<TripExecutorApiService> serviceProvider, Provider<PXManager> pxManagerProvider) {
        return new FraudDetectionRemoteDataSource_Factory(serviceProvider, pxManagerProvider);
    }

    public static FraudDetectionRemoteDataSource newInstance(TripExecutorApiService service, PXManager pxManager) {
        return new FraudDetectionRemoteDataSource(service, pxManager);
    }
}
