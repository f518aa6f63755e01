/*
 * Creates DeclineLogoutPresenter objects. newInstance calls the no-argument constructor. get then
 * sets the schedulers and logger the presenter inherits from LifecyclePresenter, using the two
 * providers.
 */
package com.miroro.sparkdriver.features.onboarding.termsConditions;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeclineLogoutPresenter_Factory implements Factory<DeclineLogoutPresenter> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<LoggerContract> loggerProvider;

  public DeclineLogoutPresenter_Factory(Provider<Schedulers> schedulersProvider,
      Provider<LoggerContract> loggerProvider) {
    this.schedulersProvider = schedulersProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public DeclineLogoutPresenter get() {
    // Construction needs no dependencies. Everything the presenter gets from injection arrives
    // after the constructor has run.
    DeclineLogoutPresenter instance = newInstance();
    LifecyclePresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    LifecyclePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
    // Returned only after both fields are set. A presenter from newInstance alone has neither set.
    return instance;
  }

  public static DeclineLogoutPresenter_Factory create(Provider<Schedulers> schedulersProvider,
      Provider<LoggerContract> loggerProvider) {
    return new DeclineLogoutPresenter_Factory(schedulersProvider, loggerProvider);
  }

  /**
   * Gives callers outside get a bare presenter, whose inherited fields they must inject
   * themselves.
   */
  public static DeclineLogoutPresenter newInstance() {
    return new DeclineLogoutPresenter();
  }
}
