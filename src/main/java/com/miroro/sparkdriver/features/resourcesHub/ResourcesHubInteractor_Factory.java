/*
 * Supplies ResourcesHubInteractor instances to Dagger by passing four dependencies straight into
 * the constructor. These are the driver resources repository, the driver interactor, and two
 * analytics managers. Unlike the presenter factories, it does no member injection, so the
 * interactor is fully set up once newInstance returns.
 */
package com.miroro.sparkdriver.features.resourcesHub;

import com.miroro.sparkdriver.analytics.ResourcesHubAnalyticsManager;
import com.miroro.sparkdriver.analytics.WebViewAnalyticsManager;
import com.miroro.sparkdriver.data.driverResources.DriverResourcesRepositoryContract;
import com.miroro.sparkdriver.features.driver.DriverInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourcesHubInteractor_Factory implements Factory<ResourcesHubInteractor> {
  /**
   * Held as an abstract contract type, so Dagger's binding decides which repository implementation
   * is resolved.
   */
  private final Provider<DriverResourcesRepositoryContract> driverResourcesRepositoryProvider;

  private final Provider<DriverInteractor> driverInteractorProvider;

  private final Provider<ResourcesHubAnalyticsManager> analyticsManagerProvider;

  private final Provider<WebViewAnalyticsManager> webViewAnalyticsManagerProvider;

  public ResourcesHubInteractor_Factory(
      Provider<DriverResourcesRepositoryContract> driverResourcesRepositoryProvider,
      Provider<DriverInteractor> driverInteractorProvider,
      Provider<ResourcesHubAnalyticsManager> analyticsManagerProvider,
      Provider<WebViewAnalyticsManager> webViewAnalyticsManagerProvider) {
    this.driverResourcesRepositoryProvider = driverResourcesRepositoryProvider;
    this.driverInteractorProvider = driverInteractorProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.webViewAnalyticsManagerProvider = webViewAnalyticsManagerProvider;
  }

  @Override
  public ResourcesHubInteractor get() {
    // The providers are asked in argument order, repository first and web-view analytics last, and
    // a new set is taken on every call.
    return newInstance(driverResourcesRepositoryProvider.get(), driverInteractorProvider.get(), analyticsManagerProvider.get(), webViewAnalyticsManagerProvider.get());
  }

  public static ResourcesHubInteractor_Factory create(
      Provider<DriverResourcesRepositoryContract> driverResourcesRepositoryProvider,
      Provider<DriverInteractor> driverInteractorProvider,
      Provider<ResourcesHubAnalyticsManager> analyticsManagerProvider,
      Provider<WebViewAnalyticsManager> webViewAnalyticsManagerProvider) {
    // Only wraps the providers; none of them is called until get.
    return new ResourcesHubInteractor_Factory(driverResourcesRepositoryProvider, driverInteractorProvider, analyticsManagerProvider, webViewAnalyticsManagerProvider);
  }

  public static ResourcesHubInteractor newInstance(
      DriverResourcesRepositoryContract driverResourcesRepository,
      DriverInteractor driverInteractor, ResourcesHubAnalyticsManager analyticsManager,
      WebViewAnalyticsManager webViewAnalyticsManager) {
    // Because there is no member injection, this is the whole construction, and calling it
    // directly gives the same kind of result as get.
    return new ResourcesHubInteractor(driverResourcesRepository, driverInteractor, analyticsManager, webViewAnalyticsManager);
  }
}
