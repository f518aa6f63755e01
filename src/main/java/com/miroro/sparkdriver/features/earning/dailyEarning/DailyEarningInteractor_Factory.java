/*
 * Builds DailyEarningInteractor objects for Dagger from five dependencies: the orchestrator API
 * service, driver interactor, earnings analytics manager, PX manager and feature flag provider.
 * The providers are stored once. get resolves each of them and passes the results, in constructor
 * order, to newInstance, which calls the constructor. Since newInstance always uses new, every get
 * call yields a separate interactor, so any reuse has to happen outside this class.
 */
package com.miroro.sparkdriver.features.earning.dailyEarning;

import com.miroro.sparkdriver.analytics.EarningsAnalyticsManager;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;
import com.miroro.sparkdriver.features.driver.DriverInteractor;
import com.miroro.sparkdriver.rest.OrchestratorApiService;
import com.miroro.sparkdriver.security.PXManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyEarningInteractor_Factory implements Factory<DailyEarningInteractor> {
  private final Provider<OrchestratorApiService> apiServiceProvider;

  private final Provider<DriverInteractor> driverInteractorProvider;

  private final Provider<EarningsAnalyticsManager> earningsAnalyticsManagerProvider;

  private final Provider<PXManager> pxManagerProvider;

  private final Provider<FeatureFlagProvider> featureFlagProvider;

  public DailyEarningInteractor_Factory(Provider<OrchestratorApiService> apiServiceProvider,
      Provider<DriverInteractor> driverInteractorProvider,
      Provider<EarningsAnalyticsManager> earningsAnalyticsManagerProvider,
      Provider<PXManager> pxManagerProvider, Provider<FeatureFlagProvider> featureFlagProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.driverInteractorProvider = driverInteractorProvider;
    this.earningsAnalyticsManagerProvider = earningsAnalyticsManagerProvider;
    this.pxManagerProvider = pxManagerProvider;
    this.featureFlagProvider = featureFlagProvider;
  }

  @Override
  public DailyEarningInteractor get() {
    // Java evaluates the provider calls left to right, so an exception from an earlier provider
    // stops the later ones from being asked.
    return newInstance(apiServiceProvider.get(), driverInteractorProvider.get(), earningsAnalyticsManagerProvider.get(), pxManagerProvider.get(), featureFlagProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static DailyEarningInteractor_Factory create(
      Provider<OrchestratorApiService> apiServiceProvider,
      Provider<DriverInteractor> driverInteractorProvider,
      Provider<EarningsAnalyticsManager> earningsAnalyticsManagerProvider,
      Provider<PXManager> pxManagerProvider, Provider<FeatureFlagProvider> featureFlagProvider) {
    return new DailyEarningInteractor_Factory(apiServiceProvider, driverInteractorProvider, earningsAnalyticsManagerProvider, pxManagerProvider, featureFlagProvider);
  }

  /**
   * Takes dependencies that are already built, so a caller can skip the providers. The argument
   * order must match the interactor's constructor.
   */
  public static DailyEarningInteractor newInstance(OrchestratorApiService apiService,
      DriverInteractor driverInteractor, EarningsAnalyticsManager earningsAnalyticsManager,
      PXManager pxManager, FeatureFlagProvider featureFlagProvider) {
    return new DailyEarningInteractor(apiService, driverInteractor, earningsAnalyticsManager, pxManager, featureFlagProvider);
  }
}
