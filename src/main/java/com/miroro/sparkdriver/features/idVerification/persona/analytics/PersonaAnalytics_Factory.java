/*
 * Builds PersonaAnalytics objects for Dagger from an Analytics and a PersonaEnvironmentManager.
 * Each get() resolves both providers and passes the results to newInstance, which calls the
 * PersonaAnalytics constructor, so every call yields a new analytics object.
 */
package com.miroro.sparkdriver.features.idVerification.persona.analytics;

import com.miroro.sparkdriver.analytics.Analytics;
import com.miroro.sparkdriver.features.idVerification.persona.util.PersonaEnvironmentManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonaAnalytics_Factory implements Factory {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<PersonaEnvironmentManager> environmentManagerProvider;

  public PersonaAnalytics_Factory(Provider<Analytics> analyticsProvider,
      Provider<PersonaEnvironmentManager> environmentManagerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.environmentManagerProvider = environmentManagerProvider;
  }

  @Override
  public PersonaAnalytics get() {
    return newInstance(analyticsProvider.get(), environmentManagerProvider.get());
  }

  public static PersonaAnalytics_Factory create(Provider<Analytics> analyticsProvider,
      Provider<PersonaEnvironmentManager> environmentManagerProvider) {
    return new PersonaAnalytics_Factory(analyticsProvider, environmentManagerProvider);
  }

  /**
   * PersonaPresenter_Factory also takes a PersonaEnvironmentManager, so how that type is bound
   * decides whether the presenter and its analytics share one manager.
   */
  public static PersonaAnalytics newInstance(Analytics analytics,
      PersonaEnvironmentManager environmentManager) {
    return new PersonaAnalytics(analytics, environmentManager);
  }
}
