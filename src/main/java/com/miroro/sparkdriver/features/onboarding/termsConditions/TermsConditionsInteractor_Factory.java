/*
 * Builds TermsConditionsInteractor objects by constructor injection from five dependencies:
 * settings storage, the driver interactor, a build wrapper, the orchestrator API service and
 * terms-and-conditions analytics. get asks each provider once and passes the results to
 * newInstance, which calls the constructor. No field injection follows, so the interactor is
 * complete once it is constructed.
 */
package com.miroro.sparkdriver.features.onboarding.termsConditions;

import com.miroro.sparkdriver.analytics.TermsAndConditionsAnalytics;
import com.miroro.sparkdriver.features.driver.DriverInteractor;
import com.miroro.sparkdriver.rest.OrchestratorApiService;
import com.miroro.sparkdriver.sharedprefs.SettingsRepository;
import com.miroro.sparkdriver.wrapper.BuildWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TermsConditionsInteractor_Factory implements Factory<TermsConditionsInteractor> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<DriverInteractor> driverInteractorProvider;

  private final Provider<BuildWrapper> buildWrapperProvider;

  private final Provider<OrchestratorApiService> apiServiceProvider;

  private final Provider<TermsAndConditionsAnalytics> analyticsProvider;

  public TermsConditionsInteractor_Factory(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<DriverInteractor> driverInteractorProvider,
      Provider<BuildWrapper> buildWrapperProvider,
      Provider<OrchestratorApiService> apiServiceProvider,
      Provider<TermsAndConditionsAnalytics> analyticsProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.driverInteractorProvider = driverInteractorProvider;
    this.buildWrapperProvider = buildWrapperProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public TermsConditionsInteractor get() {
    // The arguments are resolved in constructor-parameter order on every call. Each get therefore
    // returns a new interactor, and a provider that throws stops construction before the later
    // providers are asked.
    return newInstance(settingsRepositoryProvider.get(), driverInteractorProvider.get(), buildWrapperProvider.get(), apiServiceProvider.get(), analyticsProvider.get());
  }

  public static TermsConditionsInteractor_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<DriverInteractor> driverInteractorProvider,
      Provider<BuildWrapper> buildWrapperProvider,
      Provider<OrchestratorApiService> apiServiceProvider,
      Provider<TermsAndConditionsAnalytics> analyticsProvider) {
    return new TermsConditionsInteractor_Factory(settingsRepositoryProvider, driverInteractorProvider, buildWrapperProvider, apiServiceProvider, analyticsProvider);
  }

  /**
   * The parameter order must match TermsConditionsInteractor's constructor. Since the five types
   * differ, a swap fails to compile instead of passing the wrong dependency.
   */
  public static TermsConditionsInteractor newInstance(SettingsRepository settingsRepository,
      DriverInteractor driverInteractor, BuildWrapper buildWrapper,
      OrchestratorApiService apiService, TermsAndConditionsAnalytics analytics) {
    return new TermsConditionsInteractor(settingsRepository, driverInteractor, buildWrapper, apiService, analytics);
  }
}
