/*
 * Gives a DeleteAccountConfirmationBottomSheetPresenter the schedulers and logger fields defined
 * on the lifecycle presenter base. The two providers are kept from construction. On every call,
 * injectMembers draws one value from each provider, schedulers first and then the logger.
 */
package com.miroro.sparkdriver.features.manageAccount;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeleteAccountConfirmationBottomSheetPresenter_MembersInjector implements MembersInjector<DeleteAccountConfirmationBottomSheetPresenter> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<LoggerContract> loggerProvider;

  public DeleteAccountConfirmationBottomSheetPresenter_MembersInjector(
      Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
    this.schedulersProvider = schedulersProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<DeleteAccountConfirmationBottomSheetPresenter> create(
      Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
    return new DeleteAccountConfirmationBottomSheetPresenter_MembersInjector(schedulersProvider, loggerProvider);
  }

  @Override
  public void injectMembers(DeleteAccountConfirmationBottomSheetPresenter instance) {
    // Only base-class setters run here, because no field of the confirmation presenter itself is
    // injected; an exception from the schedulers provider leaves the logger unset.
    LifecyclePresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    LifecyclePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
  }
}
