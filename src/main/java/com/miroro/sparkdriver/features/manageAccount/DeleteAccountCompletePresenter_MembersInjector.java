/*
 * Finishes a DeleteAccountCompletePresenter by handing it the schedulers and logger that belong to
 * the lifecycle presenter base class. No field of the presenter's own is injected here, so the
 * work is two calls into the base injector.
 */
package com.miroro.sparkdriver.features.manageAccount;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeleteAccountCompletePresenter_MembersInjector implements MembersInjector<DeleteAccountCompletePresenter> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<LoggerContract> loggerProvider;

  public DeleteAccountCompletePresenter_MembersInjector(
      Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
    this.schedulersProvider = schedulersProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<DeleteAccountCompletePresenter> create(
      Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
    return new DeleteAccountCompletePresenter_MembersInjector(schedulersProvider, loggerProvider);
  }

  @Override
  public void injectMembers(DeleteAccountCompletePresenter instance) {
    // Each call asks the providers anew, schedulers first and then the logger; an exception from
    // the schedulers provider leaves the logger unset.
    LifecyclePresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    LifecyclePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
  }
}
