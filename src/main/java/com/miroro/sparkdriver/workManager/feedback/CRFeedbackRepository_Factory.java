/*
 * Supplies CRFeedbackRepository through Dagger's Factory interface from three typed providers: the
 * orchestrator API service, the survey local store and the PXManager. get() resolves them in
 * constructor order and passes them to newInstance. newInstance is also the entry point when the
 * three objects are already at hand.
 */
package com.miroro.sparkdriver.workManager.feedback;

import com.miroro.sparkdriver.rest.OrchestratorApiService;
import com.miroro.sparkdriver.security.PXManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CRFeedbackRepository_Factory implements Factory<CRFeedbackRepository> {
  private final Provider<OrchestratorApiService> orchestratorApiServiceProvider;

  private final Provider<SurveyLocalDataSource> surveyLocalDataSourceProvider;

  private final Provider<PXManager> pxManagerProvider;

  public CRFeedbackRepository_Factory(Provider<OrchestratorApiService> orchestratorApiServiceProvider,
      Provider<SurveyLocalDataSource> surveyLocalDataSourceProvider,
      Provider<PXManager> pxManagerProvider) {
    this.orchestratorApiServiceProvider = orchestratorApiServiceProvider;
    this.surveyLocalDataSourceProvider = surveyLocalDataSourceProvider;
    this.pxManagerProvider = pxManagerProvider;
  }

  @Override
  public CRFeedbackRepository get() {
    // Each get() asks all three providers again. Whether the repository's dependencies are shared
    // is therefore decided by how those providers were bound, not here.
    return newInstance(orchestratorApiServiceProvider.get(), surveyLocalDataSourceProvider.get(),
        pxManagerProvider.get());
  }

  public static CRFeedbackRepository_Factory create(
      Provider<OrchestratorApiService> orchestratorApiServiceProvider,
      Provider<SurveyLocalDataSource> surveyLocalDataSourceProvider,
      Provider<PXManager> pxManagerProvider) {
    return new CRFeedbackRepository_Factory(orchestratorApiServiceProvider,
        surveyLocalDataSourceProvider, pxManagerProvider);
  }

  /**
   * Argument order must match CRFeedbackRepository's constructor: API service, local store, then
   * PXManager.
   */
  public static CRFeedbackRepository newInstance(OrchestratorApiService orchestratorApiService,
      SurveyLocalDataSource surveyLocalDataSource, PXManager pxManager) {
    return new CRFeedbackRepository(orchestratorApiService, surveyLocalDataSource, pxManager);
  }
}
