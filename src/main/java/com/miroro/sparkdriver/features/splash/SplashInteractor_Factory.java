/*
 * Supplies SplashInteractor objects through Dagger's Factory contract, using eleven providers, one
 * for each constructor argument. Unlike the presenter factories beside it, this factory performs
 * no member injection: get() resolves every provider and passes the values to newInstance(), which
 * calls the SplashInteractor constructor. Because Factory extends javax.inject.Provider, an
 * instance of this class can be passed wherever SplashPresenter_Factory expects a
 * Provider<SplashInteractor>. create() and the public constructor both produce a factory that
 * holds the given providers unchanged.
 */
package com.miroro.sparkdriver.features.splash;

import com.miroro.sparkdriver.analytics.LogoutAnalyticsManager;
import com.miroro.sparkdriver.data.RepositoryDataManager;
import com.miroro.sparkdriver.data.authentication.IAuthenticationRepository;
import com.miroro.sparkdriver.features.driver.DriverInteractor;
import com.miroro.sparkdriver.rest.OrchestratorApiService;
import com.miroro.sparkdriver.rest.authenticator.FailsafeAuthenticator;
import com.miroro.sparkdriver.rest.authenticator.TokenAuthenticator;
import com.miroro.sparkdriver.security.PXManager;
import com.miroro.sparkdriver.sharedprefs.RefreshTimeRepository;
import com.miroro.sparkdriver.sharedprefs.ScreenLoadTimeRepository;
import com.miroro.sparkdriver.sharedprefs.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashInteractor_Factory implements Factory<SplashInteractor> {
  /**
   * Each field keeps its provider unresolved. Nothing is obtained from any of them until get()
   * runs, so building the factory constructs none of the dependencies.
   */
  private final Provider<DriverInteractor> driverInteractorProvider;

  private final Provider<IAuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<RepositoryDataManager> repositoryDataManagerProvider;

  private final Provider<LogoutAnalyticsManager> logoutAnalyticsManagerProvider;

  private final Provider<FailsafeAuthenticator> failsafeAuthenticatorProvider;

  private final Provider<TokenAuthenticator> tokenAuthenticatorProvider;

  private final Provider<RefreshTimeRepository> refreshTimeRepositoryProvider;

  private final Provider<OrchestratorApiService> orchestratorApiServiceProvider;

  private final Provider<ScreenLoadTimeRepository> screenLoadTimeRepositoryProvider;

  private final Provider<PXManager> pxManagerProvider;

  /**
   * The constructor only stores the providers and does not check them for null. A null provider
   * therefore surfaces as a NullPointerException on the first get() that reaches it.
   */
  public SplashInteractor_Factory(
      Provider<DriverInteractor> driverInteractorProvider,
      Provider<IAuthenticationRepository> authenticationRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<RepositoryDataManager> repositoryDataManagerProvider,
      Provider<LogoutAnalyticsManager> logoutAnalyticsManagerProvider,
      Provider<FailsafeAuthenticator> failsafeAuthenticatorProvider,
      Provider<TokenAuthenticator> tokenAuthenticatorProvider,
      Provider<RefreshTimeRepository> refreshTimeRepositoryProvider,
      Provider<OrchestratorApiService> orchestratorApiServiceProvider,
      Provider<ScreenLoadTimeRepository> screenLoadTimeRepositoryProvider,
      Provider<PXManager> pxManagerProvider) {
    this.driverInteractorProvider = driverInteractorProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.repositoryDataManagerProvider = repositoryDataManagerProvider;
    this.logoutAnalyticsManagerProvider = logoutAnalyticsManagerProvider;
    this.failsafeAuthenticatorProvider = failsafeAuthenticatorProvider;
    this.tokenAuthenticatorProvider = tokenAuthenticatorProvider;
    this.refreshTimeRepositoryProvider = refreshTimeRepositoryProvider;
    this.orchestratorApiServiceProvider = orchestratorApiServiceProvider;
    this.screenLoadTimeRepositoryProvider = screenLoadTimeRepositoryProvider;
    this.pxManagerProvider = pxManagerProvider;
  }

  /**
   * Java evaluates arguments left to right, so the providers are resolved in declaration order,
   * from driverInteractorProvider first to pxManagerProvider last, and each call returns a new
   * SplashInteractor. If any provider throws, the providers after it are not queried and no
   * interactor is built.
   */
  @Override
  public SplashInteractor get() {
    return newInstance(
        driverInteractorProvider.get(),
        authenticationRepositoryProvider.get(),
        settingsRepositoryProvider.get(),
        repositoryDataManagerProvider.get(),
        logoutAnalyticsManagerProvider.get(),
        failsafeAuthenticatorProvider.get(),
        tokenAuthenticatorProvider.get(),
        refreshTimeRepositoryProvider.get(),
        orchestratorApiServiceProvider.get(),
        screenLoadTimeRepositoryProvider.get(),
        pxManagerProvider.get());
  }

  /**
   * This is the static counterpart of the constructor and takes the same eleven providers in the
   * same order.
   */
  public static SplashInteractor_Factory create(
      Provider<DriverInteractor> driverInteractorProvider,
      Provider<IAuthenticationRepository> authenticationRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<RepositoryDataManager> repositoryDataManagerProvider,
      Provider<LogoutAnalyticsManager> logoutAnalyticsManagerProvider,
      Provider<FailsafeAuthenticator> failsafeAuthenticatorProvider,
      Provider<TokenAuthenticator> tokenAuthenticatorProvider,
      Provider<RefreshTimeRepository> refreshTimeRepositoryProvider,
      Provider<OrchestratorApiService> orchestratorApiServiceProvider,
      Provider<ScreenLoadTimeRepository> screenLoadTimeRepositoryProvider,
      Provider<PXManager> pxManagerProvider) {
    return new SplashInteractor_Factory(
        driverInteractorProvider,
        authenticationRepositoryProvider,
        settingsRepositoryProvider,
        repositoryDataManagerProvider,
        logoutAnalyticsManagerProvider,
        failsafeAuthenticatorProvider,
        tokenAuthenticatorProvider,
        refreshTimeRepositoryProvider,
        orchestratorApiServiceProvider,
        screenLoadTimeRepositoryProvider,
        pxManagerProvider);
  }

  /**
   * This builds an interactor from values that are already resolved, so code that already holds
   * all eleven dependencies can construct one without any provider. The eleven parameter types are
   * all different, so passing the arguments in the wrong order fails to compile rather than
   * silently mixing up dependencies.
   */
  public static SplashInteractor newInstance(
      DriverInteractor driverInteractor,
      IAuthenticationRepository authenticationRepository,
      SettingsRepository settingsRepository,
      RepositoryDataManager repositoryDataManager,
      LogoutAnalyticsManager logoutAnalyticsManager,
      FailsafeAuthenticator failsafeAuthenticator,
      TokenAuthenticator tokenAuthenticator,
      RefreshTimeRepository refreshTimeRepository,
      OrchestratorApiService orchestratorApiService,
      ScreenLoadTimeRepository screenLoadTimeRepository,
      PXManager pxManager) {
    return new SplashInteractor(
        driverInteractor,
        authenticationRepository,
        settingsRepository,
        repositoryDataManager,
        logoutAnalyticsManager,
        failsafeAuthenticator,
        tokenAuthenticator,
        refreshTimeRepository,
        orchestratorApiService,
        screenLoadTimeRepository,
        pxManager);
  }
}
