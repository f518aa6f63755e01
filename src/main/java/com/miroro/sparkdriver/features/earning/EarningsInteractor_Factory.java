/*
 * Supplies EarningsInteractor instances to Dagger from six providers. Each get() resolves all six
 * and passes the results through newInstance to the EarningsInteractor constructor. Nothing is
 * cached here, so whether the DriverInteractor or API service is shared across calls depends on
 * the providers given.
 */
package com.miroro.sparkdriver.features.earning;

import com.miroro.sparkdriver.analytics.EarningsAnalyticsManager;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;
import com.miroro.sparkdriver.features.driver.DriverInteractor;
import com.miroro.sparkdriver.rest.OrchestratorApiService;
import com.miroro.sparkdriver.security.PXManager;
import com.miroro.sparkdriver.sharedprefs.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EarningsInteractor_Factory implements Factory<EarningsInteractor> {
  private final Provider<OrchestratorApiService> apiServiceProvider;

  private final Provider<DriverInteractor> driverInteractorProvider;

  private final Provider<EarningsAnalyticsManager> earningsAnalyticsManagerProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<PXManager> pxManagerProvider;

  private final Provider<FeatureFlagProvider> featureFlagProvider;

  /**
   * Stores the providers only; none is resolved or null-checked until get().
   */
  public EarningsInteractor_Factory(Provider<OrchestratorApiService> apiServiceProvider,
      Provider<DriverInteractor> driverInteractorProvider,
      Provider<EarningsAnalyticsManager> earningsAnalyticsManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<PXManager> pxManagerProvider, Provider<FeatureFlagProvider> featureFlagProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.driverInteractorProvider = driverInteractorProvider;
    this.earningsAnalyticsManagerProvider = earningsAnalyticsManagerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.pxManagerProvider = pxManagerProvider;
    this.featureFlagProvider = featureFlagProvider;
  }

  /**
   * Resolves all six providers on each call, left to right, so a failure in one skips the rest and
   * no interactor is built.
   */
  @Override
  public EarningsInteractor get() {
    return newInstance(apiServiceProvider.get(), driverInteractorProvider.get(), earningsAnalyticsManagerProvider.get(), settingsRepositoryProvider.get(), pxManagerProvider.get(), featureFlagProvider.get());
  }

  /**
   * Static equivalent of the constructor, returning a new factory on each call.
   */
  public static EarningsInteractor_Factory create(
      Provider<OrchestratorApiService> apiServiceProvider,
      Provider<DriverInteractor> driverInteractorProvider,
      Provider<EarningsAnalyticsManager> earningsAnalyticsManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<PXManager> pxManagerProvider, Provider<FeatureFlagProvider> featureFlagProvider) {
    return new EarningsInteractor_Factory(apiServiceProvider, driverInteractorProvider, earningsAnalyticsManagerProvider, settingsRepositoryProvider, pxManagerProvider, featureFlagProvider);
  }

  /**
   * Direct construction path for callers that already hold resolved dependencies; argument order
   * must match the EarningsInteractor constructor.
   */
  public static EarningsInteractor newInstance(OrchestratorApiService apiService,
      DriverInteractor driverInteractor,
      EarningsAnalyticsManager earningsAnalyticsManager,
      SettingsRepository settingsRepository, PXManager pxManager,
      FeatureFlagProvider featureFlagProvider) {
    return new EarningsInteractor(apiService, driverInteractor, earningsAnalyticsManager, settingsRepository, pxManager, featureFlagProvider);
  }
}
