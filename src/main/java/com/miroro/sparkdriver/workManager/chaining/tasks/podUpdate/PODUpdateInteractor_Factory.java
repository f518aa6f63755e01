/*
 * Supplies PODUpdateInteractor objects by reading an API service, a delivery status repository and
 * a POD analytics manager from their providers. create stores the three providers, and get
 * resolves them in constructor order on every call. newInstance is the one place where the
 * constructor is invoked, so both get and direct callers reach it the same way.
 */
package com.miroro.sparkdriver.workManager.chaining.tasks.podUpdate;

import com.miroro.sparkdriver.analytics.chaining.PodAnalyticsManager;
import com.miroro.sparkdriver.rest.ApiService;
import com.miroro.sparkdriver.workManager.deliverystatus.DeliveryStatusRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PODUpdateInteractor_Factory implements Factory<PODUpdateInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<DeliveryStatusRepository> deliveryStatusRepositoryProvider;

  private final Provider<PodAnalyticsManager> analyticsManagerProvider;

  public PODUpdateInteractor_Factory(Provider<ApiService> apiServiceProvider,
      Provider<DeliveryStatusRepository> deliveryStatusRepositoryProvider,
      Provider<PodAnalyticsManager> analyticsManagerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.deliveryStatusRepositoryProvider = deliveryStatusRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public PODUpdateInteractor get() {
    // No instance is kept between calls, so two calls to get return two separate interactors.
    // Whether those interactors share one repository or analytics manager is decided by the
    // providers' own scoping.
    return newInstance(apiServiceProvider.get(), deliveryStatusRepositoryProvider.get(), analyticsManagerProvider.get());
  }

  public static PODUpdateInteractor_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<DeliveryStatusRepository> deliveryStatusRepositoryProvider,
      Provider<PodAnalyticsManager> analyticsManagerProvider) {
    return new PODUpdateInteractor_Factory(apiServiceProvider, deliveryStatusRepositoryProvider, analyticsManagerProvider);
  }

  public static PODUpdateInteractor newInstance(ApiService apiService,
      DeliveryStatusRepository deliveryStatusRepository, PodAnalyticsManager analyticsManager) {
    return new PODUpdateInteractor(apiService, deliveryStatusRepository, analyticsManager);
  }
}
