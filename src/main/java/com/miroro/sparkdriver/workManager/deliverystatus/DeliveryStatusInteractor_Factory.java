/*
 * Builds DeliveryStatusInteractor from an ApiService, a DeliveryStatusAnalytics and a
 * DeliveryStatusRepository, each drawn from a raw provider on every get. The casts in get are the
 * only type checks, so a wrongly bound provider fails there rather than when the factory is built.
 */
package com.miroro.sparkdriver.workManager.deliverystatus;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes DeliveryStatusInteractor from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DeliveryStatusInteractor_Factory implements Factory<DeliveryStatusInteractor> {
  // Three raw providers; each get asks all three, in the order API service, analytics, repository.
  private final Provider apiServiceProvider;
  private final Provider analyticsProvider;
  private final Provider deliveryStatusRepositoryProvider;

  public DeliveryStatusInteractor_Factory(Provider apiServiceProvider, Provider analyticsProvider, Provider deliveryStatusRepositoryProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.analyticsProvider = analyticsProvider;
    this.deliveryStatusRepositoryProvider = deliveryStatusRepositoryProvider;
  }

  @Override
  public DeliveryStatusInteractor get() {
    // A ClassCastException, or any exception a provider throws, surfaces here before the
    // constructor runs.
    return newInstance((com.miroro.sparkdriver.rest.ApiService) apiServiceProvider.get(), (com.miroro.sparkdriver.workManager.deliverystatus.analytics.DeliveryStatusAnalytics) analyticsProvider.get(), (DeliveryStatusRepository) deliveryStatusRepositoryProvider.get());
  }

  public static DeliveryStatusInteractor_Factory create(Provider apiServiceProvider, Provider analyticsProvider, Provider deliveryStatusRepositoryProvider) {
    return new DeliveryStatusInteractor_Factory(apiServiceProvider, analyticsProvider, deliveryStatusRepositoryProvider);
  }

  // Takes ready instances, so no provider or cast is involved.
  public static DeliveryStatusInteractor newInstance(com.miroro.sparkdriver.rest.ApiService apiService, com.miroro.sparkdriver.workManager.deliverystatus.analytics.DeliveryStatusAnalytics analytics, DeliveryStatusRepository deliveryStatusRepository) {
    return new DeliveryStatusInteractor(apiService, analytics, deliveryStatusRepository);
  }
}
