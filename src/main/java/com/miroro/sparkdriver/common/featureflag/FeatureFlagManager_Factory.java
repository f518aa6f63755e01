/*
 * Builds FeatureFlagManager for Dagger from five providers. The factory stores the providers at
 * construction; each get() pulls one value from every provider and passes them in a fixed order to
 * newInstance, which calls the manager's constructor. No instance is cached here, so two get()
 * calls make two managers.
 */
package com.miroro.sparkdriver.common.featureflag;

import com.miroro.sparkdriver.analytics.FeatureFlagAnalytics;
import com.miroro.sparkdriver.common.featureflag.wrapper.AppConfigResourceWrapper;
import com.miroro.sparkdriver.rest.UnauthenticatedApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeatureFlagManager_Factory implements Factory<FeatureFlagManager> {
  private final Provider<UnauthenticatedApiService> serviceProvider;

  private final Provider<FeatureFlagProvider> featureFlagProvider;

  /**
   * This is a plain String binding. Since no other argument is a String, moving it to another
   * parameter position would fail to compile.
   */
  private final Provider<String> featureFlagQueryProvider;

  private final Provider<FeatureFlagAnalytics> featureFlagAnalyticsProvider;

  private final Provider<AppConfigResourceWrapper> resourceWrapperProvider;

  public FeatureFlagManager_Factory(Provider<UnauthenticatedApiService> serviceProvider,
      Provider<FeatureFlagProvider> featureFlagProvider,
      Provider<String> featureFlagQueryProvider,
      Provider<FeatureFlagAnalytics> featureFlagAnalyticsProvider,
      Provider<AppConfigResourceWrapper> resourceWrapperProvider) {
    this.serviceProvider = serviceProvider;
    this.featureFlagProvider = featureFlagProvider;
    this.featureFlagQueryProvider = featureFlagQueryProvider;
    this.featureFlagAnalyticsProvider = featureFlagAnalyticsProvider;
    this.resourceWrapperProvider = resourceWrapperProvider;
  }

  @Override
  public FeatureFlagManager get() {
    // The providers are read in constructor order. Whether each returns a new or a shared object
    // depends on how it is bound, not on this factory.
    return newInstance(serviceProvider.get(), featureFlagProvider.get(), featureFlagQueryProvider.get(), featureFlagAnalyticsProvider.get(), resourceWrapperProvider.get());
  }

  /**
   * Returns a new factory on every call, so nothing is shared between factories.
   */
  public static FeatureFlagManager_Factory create(
      Provider<UnauthenticatedApiService> serviceProvider,
      Provider<FeatureFlagProvider> featureFlagProvider,
      Provider<String> featureFlagQueryProvider,
      Provider<FeatureFlagAnalytics> featureFlagAnalyticsProvider,
      Provider<AppConfigResourceWrapper> resourceWrapperProvider) {
    return new FeatureFlagManager_Factory(serviceProvider, featureFlagProvider, featureFlagQueryProvider, featureFlagAnalyticsProvider, resourceWrapperProvider);
  }

  public static FeatureFlagManager newInstance(UnauthenticatedApiService service,
      FeatureFlagProvider featureFlagProvider, String featureFlagQuery,
      FeatureFlagAnalytics featureFlagAnalytics, AppConfigResourceWrapper resourceWrapper) {
    return new FeatureFlagManager(service, featureFlagProvider, featureFlagQuery, featureFlagAnalytics, resourceWrapper);
  }
}
