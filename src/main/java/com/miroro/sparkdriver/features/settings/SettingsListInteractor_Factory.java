/*
 * Builds SettingsListInteractor objects by passing eight dependencies straight to the constructor.
 * These cover driver data, analytics, the orchestrator API, logout analytics, token
 * authentication, refresh time storage, repository data and PXManager. No fields are injected
 * after construction, so a new interactor is complete as soon as the constructor returns. Each
 * get() call queries every provider and returns a new instance.
 */
package com.miroro.sparkdriver.features.settings;

import com.miroro.sparkdriver.analytics.LogoutAnalyticsManager;
import com.miroro.sparkdriver.analytics.TermsAndConditionsAnalytics;
import com.miroro.sparkdriver.data.RepositoryDataManager;
import com.miroro.sparkdriver.features.driver.DriverInteractor;
import com.miroro.sparkdriver.rest.OrchestratorApiService;
import com.miroro.sparkdriver.rest.authenticator.TokenAuthenticator;
import com.miroro.sparkdriver.security.PXManager;
import com.miroro.sparkdriver.sharedprefs.RefreshTimeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsListInteractor_Factory implements Factory<SettingsListInteractor> {
  private final Provider<DriverInteractor> driverInteractorProvider;

  /**
   * Holds the TermsAndConditionsAnalytics dependency under the name analyticsProvider, and that
   * name carries through to the constructor's analytics parameter.
   */
  private final Provider<TermsAndConditionsAnalytics> analyticsProvider;

  private final Provider<OrchestratorApiService> orchestratorApiServiceProvider;

  private final Provider<LogoutAnalyticsManager> logoutAnalyticsManagerProvider;

  private final Provider<TokenAuthenticator> tokenAuthenticatorProvider;

  private final Provider<RefreshTimeRepository> refreshTimeRepositoryProvider;

  private final Provider<RepositoryDataManager> repositoryDataManagerProvider;

  private final Provider<PXManager> pxManagerProvider;

  public SettingsListInteractor_Factory(Provider<DriverInteractor> driverInteractorProvider,
      Provider<TermsAndConditionsAnalytics> analyticsProvider,
      Provider<OrchestratorApiService> orchestratorApiServiceProvider,
      Provider<LogoutAnalyticsManager> logoutAnalyticsManagerProvider,
      Provider<TokenAuthenticator> tokenAuthenticatorProvider,
      Provider<RefreshTimeRepository> refreshTimeRepositoryProvider,
      Provider<RepositoryDataManager> repositoryDataManagerProvider,
      Provider<PXManager> pxManagerProvider) {
    this.driverInteractorProvider = driverInteractorProvider;
    this.analyticsProvider = analyticsProvider;
    this.orchestratorApiServiceProvider = orchestratorApiServiceProvider;
    this.logoutAnalyticsManagerProvider = logoutAnalyticsManagerProvider;
    this.tokenAuthenticatorProvider = tokenAuthenticatorProvider;
    this.refreshTimeRepositoryProvider = refreshTimeRepositoryProvider;
    this.repositoryDataManagerProvider = repositoryDataManagerProvider;
    this.pxManagerProvider = pxManagerProvider;
  }

  /**
   * Provider lookups run left to right in constructor-parameter order. If a provider throws, the
   * remaining lookups are skipped and no interactor is built.
   */
  @Override
  public SettingsListInteractor get() {
    return newInstance(driverInteractorProvider.get(), analyticsProvider.get(), orchestratorApiServiceProvider.get(), logoutAnalyticsManagerProvider.get(), tokenAuthenticatorProvider.get(), refreshTimeRepositoryProvider.get(), repositoryDataManagerProvider.get(), pxManagerProvider.get());
  }

  public static SettingsListInteractor_Factory create(
      Provider<DriverInteractor> driverInteractorProvider,
      Provider<TermsAndConditionsAnalytics> analyticsProvider,
      Provider<OrchestratorApiService> orchestratorApiServiceProvider,
      Provider<LogoutAnalyticsManager> logoutAnalyticsManagerProvider,
      Provider<TokenAuthenticator> tokenAuthenticatorProvider,
      Provider<RefreshTimeRepository> refreshTimeRepositoryProvider,
      Provider<RepositoryDataManager> repositoryDataManagerProvider,
      Provider<PXManager> pxManagerProvider) {
    return new SettingsListInteractor_Factory(driverInteractorProvider, analyticsProvider, orchestratorApiServiceProvider, logoutAnalyticsManagerProvider, tokenAuthenticatorProvider, refreshTimeRepositoryProvider, repositoryDataManagerProvider, pxManagerProvider);
  }

  /**
   * The argument order must match SettingsListInteractor's constructor exactly; since all eight
   * types differ, a mismatch fails to compile rather than passing a wrong value silently.
   */
  public static SettingsListInteractor newInstance(DriverInteractor driverInteractor,
      TermsAndConditionsAnalytics analytics, OrchestratorApiService orchestratorApiService,
      LogoutAnalyticsManager logoutAnalyticsManager, TokenAuthenticator tokenAuthenticator,
      RefreshTimeRepository refreshTimeRepository, RepositoryDataManager repositoryDataManager,
      PXManager pxManager) {
    return new SettingsListInteractor(driverInteractor, analytics, orchestratorApiService, logoutAnalyticsManager, tokenAuthenticator, refreshTimeRepository, repositoryDataManager, pxManager);
  }
}
