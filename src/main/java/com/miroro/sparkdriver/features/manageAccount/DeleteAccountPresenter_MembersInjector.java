/*
 * Sets the schedulers and logger that DeleteAccountPresenter inherits from the lifecycle presenter
 * base, on a presenter that already exists. DeleteAccountPresenter_Factory does the same two steps
 * itself inside get(), so this injector is for instances not built through that method.
 */
package com.miroro.sparkdriver.features.manageAccount;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeleteAccountPresenter_MembersInjector implements MembersInjector<DeleteAccountPresenter> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<LoggerContract> loggerProvider;

  public DeleteAccountPresenter_MembersInjector(
      Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
    this.schedulersProvider = schedulersProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<DeleteAccountPresenter> create(
      Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
    return new DeleteAccountPresenter_MembersInjector(schedulersProvider, loggerProvider);
  }

  @Override
  public void injectMembers(DeleteAccountPresenter instance) {
    // One value per provider on each call, schedulers before the logger; if the first provider
    // throws, the logger stays unset.
    LifecyclePresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    LifecyclePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
  }
}
