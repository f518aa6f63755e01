/*
 * Dagger factory for RejectionInteractor, built from a TripExecutorApiService and a
 * RejectionStatusAnalytics, each taken from its own provider. Each get resolves both providers and
 * constructs a new interactor. newInstance lets callers construct one directly without providers.
 */
package com.miroro.sparkdriver.workManager.chaining.rejection;

import com.miroro.sparkdriver.analytics.RejectionStatusAnalytics;
import com.miroro.sparkdriver.rest.TripExecutorApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RejectionInteractor_Factory implements Factory{
    private final Provider<TripExecutorApiService> tripExecutorApiServiceProvider;
    private final Provider<RejectionStatusAnalytics> analyticsProvider;

    @Override
    public RejectionInteractor get() {
        return newInstance(tripExecutorApiServiceProvider.get(), analyticsProvider.get());
    }

    public RejectionInteractor_Factory(Provider<TripExecutorApiService> provider, Provider<RejectionStatusAnalytics> analyticsProvider) {
        this.tripExecutorApiServiceProvider = provider;
        this.analyticsProvider = analyticsProvider;
    }

    public static RejectionInteractor_Factory create(Provider<TripExecutorApiService> provider, Provider<RejectionStatusAnalytics> analyticsProvider) {
        return new RejectionInteractor_Factory(provider, analyticsProvider);
    }

    public static RejectionInteractor newInstance(TripExecutorApiService tripExecutorApiService, RejectionStatusAnalytics rejectionStatusAnalytics) {
        // The API service comes before the analytics object, matching the RejectionInteractor
        // constructor.
        return new RejectionInteractor(tripExecutorApiService, rejectionStatusAnalytics);
    }
}
