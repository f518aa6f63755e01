/*
 * Creates CRFeedbackInteractor objects from a feedback repository, a feature-flag provider and a
 * feedback analytics object. Unlike the presenter factories, it sets no fields after construction.
 * get() passes the three values straight to the constructor and returns the result. Each get()
 * queries every Provider once and builds a new interactor per call.
 */
package com.miroro.sparkdriver.features.feedback;

public final class CRFeedbackInteractor_Factory implements dagger.internal.Factory<CRFeedbackInteractor> {
  private final javax.inject.Provider<com.miroro.sparkdriver.workManager.feedback.CRFeedbackRepository> crFeedbackRepositoryProvider;
  private final javax.inject.Provider<com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider> featureFlagProviderProvider;
  private final javax.inject.Provider<com.miroro.sparkdriver.features.feedback.analytics.CRFeedbackAnalytics> crFeedbackAnalyticsProvider;

  public CRFeedbackInteractor_Factory(javax.inject.Provider<com.miroro.sparkdriver.workManager.feedback.CRFeedbackRepository> crFeedbackRepositoryProvider, javax.inject.Provider<com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider> featureFlagProviderProvider, javax.inject.Provider<com.miroro.sparkdriver.features.feedback.analytics.CRFeedbackAnalytics> crFeedbackAnalyticsProvider) {
    this.crFeedbackRepositoryProvider = crFeedbackRepositoryProvider;
    this.featureFlagProviderProvider = featureFlagProviderProvider;
    this.crFeedbackAnalyticsProvider = crFeedbackAnalyticsProvider;
  }

  @Override
  public CRFeedbackInteractor get() {
    // All three types differ, so a reordered argument list fails to compile instead of wiring the
    // wrong object.
    return newInstance(crFeedbackRepositoryProvider.get(), featureFlagProviderProvider.get(), crFeedbackAnalyticsProvider.get());
  }

  /**
   * Only stores the Providers; the repository and analytics are not obtained until get() is
   * called.
   */
  public static CRFeedbackInteractor_Factory create(javax.inject.Provider<com.miroro.sparkdriver.workManager.feedback.CRFeedbackRepository> crFeedbackRepositoryProvider, javax.inject.Provider<com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider> featureFlagProviderProvider, javax.inject.Provider<com.miroro.sparkdriver.features.feedback.analytics.CRFeedbackAnalytics> crFeedbackAnalyticsProvider) {
    return new CRFeedbackInteractor_Factory(crFeedbackRepositoryProvider, featureFlagProviderProvider, crFeedbackAnalyticsProvider);
  }

  /**
   * The interactor built here is complete, since this factory sets no fields on it afterwards.
   */
  public static CRFeedbackInteractor newInstance(com.miroro.sparkdriver.workManager.feedback.CRFeedbackRepository crFeedbackRepository, com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider featureFlagProvider, com.miroro.sparkdriver.features.feedback.analytics.CRFeedbackAnalytics crFeedbackAnalytics) {
    return new CRFeedbackInteractor(crFeedbackRepository, featureFlagProvider, crFeedbackAnalytics);
  }
}
