/*
 * Builds PersonaInteractor objects for Dagger from four dependencies: the orchestrator and trip
 * executor API services, the cache repository and the Persona analytics. The constructor only
 * stores providers, so nothing is resolved until get() runs; each get() then resolves every
 * provider and passes the results to newInstance, which calls the PersonaInteractor constructor.
 * create() and the constructor take the same four providers in the same order, and newInstance
 * takes their values in that order too.
 */
package com.miroro.sparkdriver.features.idVerification.persona;

import com.miroro.sparkdriver.data.cache.CacheRepository;
import com.miroro.sparkdriver.features.idVerification.persona.analytics.PersonaAnalytics;
import com.miroro.sparkdriver.rest.OrchestratorApiService;
import com.miroro.sparkdriver.rest.TripExecutorApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonaInteractor_Factory implements Factory {
  /**
   * Providers are kept instead of values so each dependency is looked up per get() call rather
   * than once when the factory is built.
   */
  private final Provider<OrchestratorApiService> orchestratorApiServiceProvider;

  private final Provider<CacheRepository> cacheRepositoryProvider;

  private final Provider<TripExecutorApiService> tripExecutorApiServiceProvider;

  private final Provider<PersonaAnalytics> personaAnalyticsProvider;

  public PersonaInteractor_Factory(Provider<OrchestratorApiService> orchestratorApiServiceProvider,
      Provider<CacheRepository> cacheRepositoryProvider,
      Provider<TripExecutorApiService> tripExecutorApiServiceProvider,
      Provider<PersonaAnalytics> personaAnalyticsProvider) {
    this.orchestratorApiServiceProvider = orchestratorApiServiceProvider;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
    this.tripExecutorApiServiceProvider = tripExecutorApiServiceProvider;
    this.personaAnalyticsProvider = personaAnalyticsProvider;
  }

  /**
   * Calls the four providers left to right each time, so two get() calls make two interactors even
   * if the providers hand back shared services.
   */
  @Override
  public PersonaInteractor get() {
    return newInstance(orchestratorApiServiceProvider.get(), cacheRepositoryProvider.get(), tripExecutorApiServiceProvider.get(), personaAnalyticsProvider.get());
  }

  public static PersonaInteractor_Factory create(
      Provider<OrchestratorApiService> orchestratorApiServiceProvider,
      Provider<CacheRepository> cacheRepositoryProvider,
      Provider<TripExecutorApiService> tripExecutorApiServiceProvider,
      Provider<PersonaAnalytics> personaAnalyticsProvider) {
    return new PersonaInteractor_Factory(orchestratorApiServiceProvider, cacheRepositoryProvider, tripExecutorApiServiceProvider, personaAnalyticsProvider);
  }

  /**
   * Lets callers build an interactor from ready-made values without going through any provider.
   */
  public static PersonaInteractor newInstance(OrchestratorApiService orchestratorApiService,
      CacheRepository cacheRepository, TripExecutorApiService tripExecutorApiService,
      PersonaAnalytics personaAnalytics) {
    return new PersonaInteractor(orchestratorApiService, cacheRepository, tripExecutorApiService, personaAnalytics);
  }
}
