/*
 * Builds StopStatusUpdateInteractor objects from two providers, one for the trip executor API
 * service and one for stop status analytics. The static create method wraps the providers in a
 * factory. get pulls one value from each provider and passes them through newInstance, which can
 * also be called directly with ready values.
 */
package com.miroro.sparkdriver.workManager.chaining.stops;

import com.miroro.sparkdriver.rest.TripExecutorApiService;
import com.miroro.sparkdriver.workManager.chaining.stops.analytics.StopStatusAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StopStatusUpdateInteractor_Factory implements Factory<StopStatusUpdateInteractor> {
  private final Provider<TripExecutorApiService> tripExecutorApiServiceProvider;

  private final Provider<StopStatusAnalytics> analyticsProvider;

  public StopStatusUpdateInteractor_Factory(
      Provider<TripExecutorApiService> tripExecutorApiServiceProvider,
      Provider<StopStatusAnalytics> analyticsProvider) {
    this.tripExecutorApiServiceProvider = tripExecutorApiServiceProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public StopStatusUpdateInteractor get() {
    // Each call asks both providers again and constructs a separate interactor. The API service is
    // passed first, matching the constructor's argument order.
    return newInstance(tripExecutorApiServiceProvider.get(), analyticsProvider.get());
  }

  public static StopStatusUpdateInteractor_Factory create(
      Provider<TripExecutorApiService> tripExecutorApiServiceProvider,
      Provider<StopStatusAnalytics> analyticsProvider) {
    return new StopStatusUpdateInteractor_Factory(tripExecutorApiServiceProvider, analyticsProvider);
  }

  public static StopStatusUpdateInteractor newInstance(
      TripExecutorApiService tripExecutorApiService, StopStatusAnalytics analytics) {
    return new StopStatusUpdateInteractor(tripExecutorApiService, analytics);
  }
}
