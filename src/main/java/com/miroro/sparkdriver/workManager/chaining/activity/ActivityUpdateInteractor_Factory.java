/*
 * Dagger factory for ActivityUpdateInteractor, built from a TripExecutorApiService and an
 * ActivityStatusAnalytics, each taken from its own provider. Each get resolves both providers and
 * constructs a new interactor. newInstance lets callers construct one directly without providers.
 */
package com.miroro.sparkdriver.workManager.chaining.activity;

import com.miroro.sparkdriver.analytics.ActivityStatusAnalytics;
import com.miroro.sparkdriver.rest.TripExecutorApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityUpdateInteractor_Factory implements Factory{
    private final Provider<TripExecutorApiService> tripExecutorApiServiceProvider;
    private final Provider<ActivityStatusAnalytics> analyticsProvider;

    @Override
    public ActivityUpdateInteractor get() {
        return newInstance(tripExecutorApiServiceProvider.get(), analyticsProvider.get());
    }

    public ActivityUpdateInteractor_Factory(Provider<TripExecutorApiService> provider, Provider<ActivityStatusAnalytics> analyticsProvider) {
        this.tripExecutorApiServiceProvider = provider;
        this.analyticsProvider = analyticsProvider;
    }

    public static ActivityUpdateInteractor_Factory create(Provider<TripExecutorApiService> provider, Provider<ActivityStatusAnalytics> analyticsProvider) {
        return new ActivityUpdateInteractor_Factory(provider, analyticsProvider);
    }

    public static ActivityUpdateInteractor newInstance(TripExecutorApiService tripExecutorApiService, ActivityStatusAnalytics activityStatusAnalytics) {
        // The API service comes before the analytics object, matching the ActivityUpdateInteractor
        // constructor.
        return new ActivityUpdateInteractor(tripExecutorApiService, activityStatusAnalytics);
    }
}
