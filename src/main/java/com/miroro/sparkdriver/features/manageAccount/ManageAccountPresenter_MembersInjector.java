/*
 * Gives a ManageAccountPresenter the schedulers and logger defined on the lifecycle presenter base
 * class, after the presenter has been created. No field of the presenter's own is injected here,
 * so injectMembers just calls the base injector's two static setters.
 */
package com.miroro.sparkdriver.features.manageAccount;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManageAccountPresenter_MembersInjector implements MembersInjector<ManageAccountPresenter> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<LoggerContract> loggerProvider;

  public ManageAccountPresenter_MembersInjector(
      Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
    this.schedulersProvider = schedulersProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<ManageAccountPresenter> create(
      Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
    return new ManageAccountPresenter_MembersInjector(schedulersProvider, loggerProvider);
  }

  @Override
  public void injectMembers(ManageAccountPresenter instance) {
    // Fresh provider values on each call; schedulers are set before the logger, and a failure in
    // the first leaves the logger unset.
    LifecyclePresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    LifecyclePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
  }
}
