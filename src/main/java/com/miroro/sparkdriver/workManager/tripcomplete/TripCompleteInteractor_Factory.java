/*
 * Supplies TripCompleteInteractor through Dagger's Factory interface from three untyped providers:
 * ApiService, TripCompleteAnalytics and TripCompleteRepository, held in constructor order.
 */
package com.miroro.sparkdriver.workManager.tripcomplete;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes TripCompleteInteractor from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class TripCompleteInteractor_Factory implements Factory<TripCompleteInteractor> {
  private final Provider apiServiceProvider;
  private final Provider analyticsProvider;
  private final Provider tripCompleteRepositoryProvider;

  public TripCompleteInteractor_Factory(Provider apiServiceProvider, Provider analyticsProvider, Provider tripCompleteRepositoryProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.analyticsProvider = analyticsProvider;
    this.tripCompleteRepositoryProvider = tripCompleteRepositoryProvider;
  }

  @Override
  public TripCompleteInteractor get() {
    // All three providers are resolved and cast on every get(), left to right. A provider that
    // yields another type, or one passed to create in the wrong position, throws
    // ClassCastException here instead of at create.
    return newInstance((com.miroro.sparkdriver.rest.ApiService) apiServiceProvider.get(), (com.miroro.sparkdriver.workManager.tripcomplete.analytics.TripCompleteAnalytics) analyticsProvider.get(), (TripCompleteRepository) tripCompleteRepositoryProvider.get());
  }

  // Stores the providers only; nothing is resolved until get().
  public static TripCompleteInteractor_Factory create(Provider apiServiceProvider, Provider analyticsProvider, Provider tripCompleteRepositoryProvider) {
    return new TripCompleteInteractor_Factory(apiServiceProvider, analyticsProvider, tripCompleteRepositoryProvider);
  }

  // Takes already built dependencies, in the same order as create and the constructor, for callers
  // that need no providers.
  public static TripCompleteInteractor newInstance(com.miroro.sparkdriver.rest.ApiService apiService, com.miroro.sparkdriver.workManager.tripcomplete.analytics.TripCompleteAnalytics analytics, TripCompleteRepository tripCompleteRepository) {
    return new TripCompleteInteractor(apiService, analytics, tripCompleteRepository);
  }
}
