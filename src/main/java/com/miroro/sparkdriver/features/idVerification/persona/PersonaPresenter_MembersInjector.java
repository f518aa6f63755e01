/*
 * Fills the two fields a PersonaPresenter inherits from LifecyclePresenter, its schedulers and
 * logger, on an already built presenter. It delegates to LifecyclePresenter_MembersInjector and
 * pulls a value from each provider on every injectMembers call. PersonaPresenter_Factory does the
 * same two steps inside get(), which leaves this injector for presenters built without get(), such
 * as through newInstance.
 */
package com.miroro.sparkdriver.features.idVerification.persona;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonaPresenter_MembersInjector implements MembersInjector<PersonaPresenter> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<LoggerContract> loggerProvider;

  public PersonaPresenter_MembersInjector(Provider<Schedulers> schedulersProvider,
      Provider<LoggerContract> loggerProvider) {
    this.schedulersProvider = schedulersProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<PersonaPresenter> create(Provider<Schedulers> schedulersProvider,
      Provider<LoggerContract> loggerProvider) {
    return new PersonaPresenter_MembersInjector(schedulersProvider, loggerProvider);
  }

  @Override
  public void injectMembers(PersonaPresenter instance) {
    LifecyclePresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    LifecyclePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
  }
}
