/*
 * Produces CreatePasswordInteractor objects by constructor injection from three dependencies: the
 * orchestrator API service, the create-password analytics manager and a PXManager. get resolves
 * all three providers and hands the results to newInstance, which calls the constructor. create is
 * a static shortcut for the constructor.
 */
package com.miroro.sparkdriver.features.onboarding.create_password;

import com.miroro.sparkdriver.analytics.CreatePasswordAnalyticsManager;
import com.miroro.sparkdriver.rest.OrchestratorApiService;
import com.miroro.sparkdriver.security.PXManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreatePasswordInteractor_Factory implements Factory<CreatePasswordInteractor> {
  private final Provider<OrchestratorApiService> orchestratorApiServiceProvider;

  private final Provider<CreatePasswordAnalyticsManager> createPasswordAnalyticsManagerProvider;

  private final Provider<PXManager> pxManagerProvider;

  public CreatePasswordInteractor_Factory(
      Provider<OrchestratorApiService> orchestratorApiServiceProvider,
      Provider<CreatePasswordAnalyticsManager> createPasswordAnalyticsManagerProvider,
      Provider<PXManager> pxManagerProvider) {
    this.orchestratorApiServiceProvider = orchestratorApiServiceProvider;
    this.createPasswordAnalyticsManagerProvider = createPasswordAnalyticsManagerProvider;
    this.pxManagerProvider = pxManagerProvider;
  }

  @Override
  public CreatePasswordInteractor get() {
    // The providers are resolved in constructor-parameter order on every call. Each get therefore
    // yields a new interactor, and if any provider throws, no interactor is built.
    return newInstance(orchestratorApiServiceProvider.get(), createPasswordAnalyticsManagerProvider.get(), pxManagerProvider.get());
  }

  public static CreatePasswordInteractor_Factory create(
      Provider<OrchestratorApiService> orchestratorApiServiceProvider,
      Provider<CreatePasswordAnalyticsManager> createPasswordAnalyticsManagerProvider,
      Provider<PXManager> pxManagerProvider) {
    return new CreatePasswordInteractor_Factory(orchestratorApiServiceProvider, createPasswordAnalyticsManagerProvider, pxManagerProvider);
  }

  /**
   * The argument order here must match CreatePasswordInteractor's constructor. Three different
   * types make a swap a compile error rather than a silent mix-up.
   */
  public static CreatePasswordInteractor newInstance(
      OrchestratorApiService orchestratorApiService,
      CreatePasswordAnalyticsManager createPasswordAnalyticsManager, PXManager pxManager) {
    return new CreatePasswordInteractor(orchestratorApiService, createPasswordAnalyticsManager, pxManager);
  }
}
