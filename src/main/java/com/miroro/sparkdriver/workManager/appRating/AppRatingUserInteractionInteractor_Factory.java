/*
 * Builds AppRatingUserInteractionInteractor from an orchestrator API service and an app rating
 * analytics manager, pulled from two providers on each get. The providers are raw, so the casts in
 * get are the only check on their element types.
 */
package com.miroro.sparkdriver.workManager.appRating;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes AppRatingUserInteractionInteractor from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class AppRatingUserInteractionInteractor_Factory implements Factory<AppRatingUserInteractionInteractor> {
  // A provider that yields any other type fails with ClassCastException when get runs, not when
  // this factory is built.
  private final Provider apiServiceProvider;
  private final Provider analyticsManagerProvider;

  public AppRatingUserInteractionInteractor_Factory(Provider apiServiceProvider, Provider analyticsManagerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public AppRatingUserInteractionInteractor get() {
    // Both providers are asked on every call, API service first; whether instances are shared
    // between interactors depends on their bindings.
    return newInstance((com.miroro.sparkdriver.rest.OrchestratorApiService) apiServiceProvider.get(), (com.miroro.sparkdriver.analytics.AppRatingAnalyticsManager) analyticsManagerProvider.get());
  }

  public static AppRatingUserInteractionInteractor_Factory create(Provider apiServiceProvider, Provider analyticsManagerProvider) {
    return new AppRatingUserInteractionInteractor_Factory(apiServiceProvider, analyticsManagerProvider);
  }

  public static AppRatingUserInteractionInteractor newInstance(com.miroro.sparkdriver.rest.OrchestratorApiService apiService, com.miroro.sparkdriver.analytics.AppRatingAnalyticsManager analyticsManager) {
    return new AppRatingUserInteractionInteractor(apiService, analyticsManager);
  }
}
