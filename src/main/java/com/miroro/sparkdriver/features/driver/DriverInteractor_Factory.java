/*
 * Supplies DriverInteractor instances to Dagger from six providers. The providers are stored at
 * construction, and each get() resolves all six and forwards them through newInstance to the
 * DriverInteractor constructor. No value is cached here, so whether get() calls share dependencies
 * depends on the providers supplied.
 */
package com.miroro.sparkdriver.features.driver;

import com.miroro.sparkdriver.analytics.DriverAnalyticsManager;
import com.miroro.sparkdriver.data.authentication.IAuthenticationRepository;
import com.miroro.sparkdriver.data.cache.CacheRepository;
import com.miroro.sparkdriver.rest.OrchestratorApiService;
import com.miroro.sparkdriver.sharedprefs.DriverRepository;
import com.miroro.sparkdriver.sharedprefs.SparkNowRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DriverInteractor_Factory implements Factory<DriverInteractor> {
  private final Provider<DriverRepository> driverRepositoryProvider;

  private final Provider<CacheRepository> cacheRepositoryProvider;

  private final Provider<IAuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<OrchestratorApiService> apiServiceProvider;

  private final Provider<SparkNowRepository> sparkNowRepositoryProvider;

  private final Provider<DriverAnalyticsManager> driverAnalyticsManagerProvider;

  /**
   * Stores the six providers without resolving them; a null provider is not checked and only fails
   * when get() calls it.
   */
  public DriverInteractor_Factory(Provider<DriverRepository> driverRepositoryProvider,
      Provider<CacheRepository> cacheRepositoryProvider,
      Provider<IAuthenticationRepository> authenticationRepositoryProvider,
      Provider<OrchestratorApiService> apiServiceProvider,
      Provider<SparkNowRepository> sparkNowRepositoryProvider,
      Provider<DriverAnalyticsManager> driverAnalyticsManagerProvider) {
    this.driverRepositoryProvider = driverRepositoryProvider;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.sparkNowRepositoryProvider = sparkNowRepositoryProvider;
    this.driverAnalyticsManagerProvider = driverAnalyticsManagerProvider;
  }

  /**
   * Resolves the providers left to right in constructor order on every call; an exception from one
   * stops the rest, and no interactor is returned.
   */
  @Override
  public DriverInteractor get() {
    return newInstance(driverRepositoryProvider.get(), cacheRepositoryProvider.get(), authenticationRepositoryProvider.get(), apiServiceProvider.get(), sparkNowRepositoryProvider.get(), driverAnalyticsManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor, returning a fresh factory on each call.
   */
  public static DriverInteractor_Factory create(
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<CacheRepository> cacheRepositoryProvider,
      Provider<IAuthenticationRepository> authenticationRepositoryProvider,
      Provider<OrchestratorApiService> apiServiceProvider,
      Provider<SparkNowRepository> sparkNowRepositoryProvider,
      Provider<DriverAnalyticsManager> driverAnalyticsManagerProvider) {
    return new DriverInteractor_Factory(driverRepositoryProvider, cacheRepositoryProvider, authenticationRepositoryProvider, apiServiceProvider, sparkNowRepositoryProvider, driverAnalyticsManagerProvider);
  }

  /**
   * Builds the interactor directly from already-resolved dependencies, in the order the
   * DriverInteractor constructor declares them.
   */
  public static DriverInteractor newInstance(DriverRepository driverRepository,
      CacheRepository cacheRepository, IAuthenticationRepository authenticationRepository,
      OrchestratorApiService apiService, SparkNowRepository sparkNowRepository,
      DriverAnalyticsManager driverAnalyticsManager) {
    return new DriverInteractor(driverRepository, cacheRepository, authenticationRepository, apiService, sparkNowRepository, driverAnalyticsManager);
  }
}
