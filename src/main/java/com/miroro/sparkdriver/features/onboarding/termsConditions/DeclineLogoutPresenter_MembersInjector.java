/*
 * Sets the schedulers and logger that DeclineLogoutPresenter inherits from LifecyclePresenter on
 * an existing instance, through LifecyclePresenter_MembersInjector. DeclineLogoutPresenter_Factory
 * does the same two writes itself instead of calling this class, so a change made in one place is
 * not picked up by the other.
 */
package com.miroro.sparkdriver.features.onboarding.termsConditions;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeclineLogoutPresenter_MembersInjector implements MembersInjector<DeclineLogoutPresenter> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<LoggerContract> loggerProvider;

  public DeclineLogoutPresenter_MembersInjector(Provider<Schedulers> schedulersProvider,
      Provider<LoggerContract> loggerProvider) {
    this.schedulersProvider = schedulersProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<DeclineLogoutPresenter> create(Provider<Schedulers> schedulersProvider,
      Provider<LoggerContract> loggerProvider) {
    return new DeclineLogoutPresenter_MembersInjector(schedulersProvider, loggerProvider);
  }

  @Override
  public void injectMembers(DeclineLogoutPresenter instance) {
    // Each call asks both providers again and overwrites any values set earlier.
    LifecyclePresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    LifecyclePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
  }
}
