/*
 * Creates EnableLocationServicePresenter objects in two steps. First, newInstance constructs the
 * presenter with its interactor. Then the schedulers and logger it inherits from
 * LifecyclePresenter are set through LifecyclePresenter_MembersInjector. All three values come
 * from the stored providers, which are asked once per get call.
 */
package com.miroro.sparkdriver.features.onboarding.locationService;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnableLocationServicePresenter_Factory implements Factory<EnableLocationServicePresenter> {
  private final Provider<EnableLocationServiceInteractor> interactorProvider;

  private final Provider<Schedulers> schedulersProvider;

  private final Provider<LoggerContract> loggerProvider;

  public EnableLocationServicePresenter_Factory(
      Provider<EnableLocationServiceInteractor> interactorProvider,
      Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
    this.interactorProvider = interactorProvider;
    this.schedulersProvider = schedulersProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public EnableLocationServicePresenter get() {
    // The presenter exists before its schedulers and logger are set, so its constructor cannot use
    // them.
    EnableLocationServicePresenter instance = newInstance(interactorProvider.get());
    LifecyclePresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    LifecyclePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
    // The presenter is returned only after both inherited fields are set, so callers of get never
    // see it half-injected.
    return instance;
  }

  public static EnableLocationServicePresenter_Factory create(
      Provider<EnableLocationServiceInteractor> interactorProvider,
      Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
    return new EnableLocationServicePresenter_Factory(interactorProvider, schedulersProvider, loggerProvider);
  }

  /**
   * Using newInstance alone leaves schedulers and logger unset. Such callers must inject those
   * fields themselves.
   */
  public static EnableLocationServicePresenter newInstance(
      EnableLocationServiceInteractor interactor) {
    return new EnableLocationServicePresenter(interactor);
  }
}
