/*
 * Completes a DeleteAccountBottomSheetPresenter by setting the schedulers and logger it inherits
 * from the lifecycle presenter base. No field declared on the presenter itself is set here, so
 * injectMembers only delegates to the base injector's static setters, taking one value from each
 * provider on every call.
 */
package com.miroro.sparkdriver.features.manageAccount;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeleteAccountBottomSheetPresenter_MembersInjector implements MembersInjector<DeleteAccountBottomSheetPresenter> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<LoggerContract> loggerProvider;

  public DeleteAccountBottomSheetPresenter_MembersInjector(
      Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
    this.schedulersProvider = schedulersProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<DeleteAccountBottomSheetPresenter> create(
      Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
    return new DeleteAccountBottomSheetPresenter_MembersInjector(schedulersProvider, loggerProvider);
  }

  @Override
  public void injectMembers(DeleteAccountBottomSheetPresenter instance) {
    // Schedulers are assigned before the logger, and both come from fresh provider calls; if the
    // schedulers provider throws, the logger is never set.
    LifecyclePresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    LifecyclePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
  }
}
