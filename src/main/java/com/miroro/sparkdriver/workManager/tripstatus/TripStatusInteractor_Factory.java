/*
 * Supplies TripStatusInteractor through Dagger's Factory interface from two untyped providers, one
 * for ApiService and one for TripStatusAnalytics.
 */
package com.miroro.sparkdriver.workManager.tripstatus;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes TripStatusInteractor from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class TripStatusInteractor_Factory implements Factory<TripStatusInteractor> {
  private final Provider apiServiceProvider;
  private final Provider analyticsProvider;

  public TripStatusInteractor_Factory(Provider apiServiceProvider, Provider analyticsProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public TripStatusInteractor get() {
    // Both casts run on each get(). The first provider must yield an ApiService and the second a
    // TripStatusAnalytics. Passing them to create in swapped order compiles but throws
    // ClassCastException here.
    return newInstance((com.miroro.sparkdriver.rest.ApiService) apiServiceProvider.get(), (com.miroro.sparkdriver.workManager.tripstatus.analytics.TripStatusAnalytics) analyticsProvider.get());
  }

  public static TripStatusInteractor_Factory create(Provider apiServiceProvider, Provider analyticsProvider) {
    return new TripStatusInteractor_Factory(apiServiceProvider, analyticsProvider);
  }

  // Order matches the constructor: API service, then analytics.
  public static TripStatusInteractor newInstance(com.miroro.sparkdriver.rest.ApiService apiService, com.miroro.sparkdriver.workManager.tripstatus.analytics.TripStatusAnalytics analytics) {
    return new TripStatusInteractor(apiService, analytics);
  }
}
