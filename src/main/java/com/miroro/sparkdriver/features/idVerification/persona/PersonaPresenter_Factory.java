/*
 * Builds PersonaPresenter objects for Dagger in two steps: constructor injection of the
 * interactor, the environment, fields and time managers and the Persona analytics, then field
 * injection of the schedulers and logger that LifecyclePresenter declares. get() is the only path
 * here that does both steps; newInstance only calls the constructor. The two lifecycle fields are
 * set through LifecyclePresenter_MembersInjector, the same helpers
 * PersonaPresenter_MembersInjector uses, so both routes fill them the same way. Seven providers
 * are held and each is resolved once per get() call.
 */
package com.miroro.sparkdriver.features.idVerification.persona;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.features.idVerification.persona.analytics.PersonaAnalytics;
import com.miroro.sparkdriver.features.idVerification.persona.util.PersonaEnvironmentManager;
import com.miroro.sparkdriver.features.idVerification.persona.util.PersonaFieldsManager;
import com.miroro.sparkdriver.features.idVerification.persona.util.PersonaTimeManager;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonaPresenter_Factory implements Factory {
  /**
   * The first five providers feed the constructor; schedulersProvider and loggerProvider are used
   * only after the object exists.
   */
  private final Provider<PersonaInteractor> interactorProvider;

  private final Provider<PersonaEnvironmentManager> environmentManagerProvider;

  private final Provider<PersonaFieldsManager> fieldsManagerProvider;

  private final Provider<PersonaTimeManager> timeManagerProvider;

  private final Provider<PersonaAnalytics> personaAnalyticsProvider;

  private final Provider<Schedulers> schedulersProvider;

  private final Provider<LoggerContract> loggerProvider;

  public PersonaPresenter_Factory(Provider<PersonaInteractor> interactorProvider,
      Provider<PersonaEnvironmentManager> environmentManagerProvider,
      Provider<PersonaFieldsManager> fieldsManagerProvider,
      Provider<PersonaTimeManager> timeManagerProvider,
      Provider<PersonaAnalytics> personaAnalyticsProvider,
      Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
    this.interactorProvider = interactorProvider;
    this.environmentManagerProvider = environmentManagerProvider;
    this.fieldsManagerProvider = fieldsManagerProvider;
    this.timeManagerProvider = timeManagerProvider;
    this.personaAnalyticsProvider = personaAnalyticsProvider;
    this.schedulersProvider = schedulersProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Steps run in a fixed order: the constructor first, because the field setters need an instance,
   * then schedulers, then logger. The presenter is returned only after both fields are set, so
   * callers of get() do not receive it without them.
   */
  @Override
  public PersonaPresenter get() {
    PersonaPresenter instance = newInstance(interactorProvider.get(), environmentManagerProvider.get(), fieldsManagerProvider.get(), timeManagerProvider.get(), personaAnalyticsProvider.get());
    LifecyclePresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    LifecyclePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
    return instance;
  }

  public static PersonaPresenter_Factory create(
      Provider<PersonaInteractor> interactorProvider,
      Provider<PersonaEnvironmentManager> environmentManagerProvider,
      Provider<PersonaFieldsManager> fieldsManagerProvider,
      Provider<PersonaTimeManager> timeManagerProvider,
      Provider<PersonaAnalytics> personaAnalyticsProvider,
      Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
    return new PersonaPresenter_Factory(interactorProvider, environmentManagerProvider, fieldsManagerProvider, timeManagerProvider, personaAnalyticsProvider, schedulersProvider, loggerProvider);
  }

  /**
   * Builds a presenter from constructor arguments alone; a caller using this directly must still
   * inject schedulers and logger, for example through PersonaPresenter_MembersInjector.
   */
  public static PersonaPresenter newInstance(PersonaInteractor interactor,
      PersonaEnvironmentManager environmentManager, PersonaFieldsManager fieldsManager,
      PersonaTimeManager timeManager, PersonaAnalytics personaAnalytics) {
    return new PersonaPresenter(interactor, environmentManager, fieldsManager, timeManager, personaAnalytics);
  }
}
