/*
 * Dagger factory for TrainingCertificationRepository, which needs the orchestrator API service, a
 * DateUtilsWrapper and a PXManager. create and the constructor only store the three providers.
 * get() resolves them in that order, casts each from the raw Provider, and passes them to
 * newInstance, which calls the constructor.
 */
package com.miroro.sparkdriver.data.training;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes TrainingCertificationRepository from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class TrainingCertificationRepository_Factory implements Factory<TrainingCertificationRepository> {
  private final Provider orchestratorApiServiceProvider;
  private final Provider dateUtilsProvider;
  private final Provider pxManagerProvider;

  // The providers are kept unresolved, so no dependency is fetched until get() runs.
  public TrainingCertificationRepository_Factory(Provider orchestratorApiServiceProvider, Provider dateUtilsProvider, Provider pxManagerProvider) {
    this.orchestratorApiServiceProvider = orchestratorApiServiceProvider;
    this.dateUtilsProvider = dateUtilsProvider;
    this.pxManagerProvider = pxManagerProvider;
  }

  @Override
  public TrainingCertificationRepository get() {
    // Arguments are evaluated left to right, so if one cast fails with ClassCastException, the
    // providers after it are not queried.
    return newInstance((com.miroro.sparkdriver.rest.OrchestratorApiService) orchestratorApiServiceProvider.get(), (com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper) dateUtilsProvider.get(), (com.miroro.sparkdriver.security.PXManager) pxManagerProvider.get());
  }

  public static TrainingCertificationRepository_Factory create(Provider orchestratorApiServiceProvider, Provider dateUtilsProvider, Provider pxManagerProvider) {
    return new TrainingCertificationRepository_Factory(orchestratorApiServiceProvider, dateUtilsProvider, pxManagerProvider);
  }

  // Parameter order matches the repository constructor: API service, date utilities, then
  // PXManager.
  public static TrainingCertificationRepository newInstance(com.miroro.sparkdriver.rest.OrchestratorApiService orchestratorApiService, com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper dateUtils, com.miroro.sparkdriver.security.PXManager pxManager) {
    return new TrainingCertificationRepository(orchestratorApiService, dateUtils, pxManager);
  }
}
