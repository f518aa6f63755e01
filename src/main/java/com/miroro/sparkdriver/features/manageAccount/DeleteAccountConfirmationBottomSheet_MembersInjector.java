/*
 * Supplies a DeleteAccountConfirmationBottomSheet with a logger, through the bottom-sheet base
 * injector, and with its confirmation presenter. Both providers are held from construction. Each
 * injectMembers call takes one fresh value from each provider, with the base field set first.
 */
package com.miroro.sparkdriver.features.manageAccount;

import com.miroro.sparkdriver.common.ui.BottomSheet_MembersInjector;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeleteAccountConfirmationBottomSheet_MembersInjector implements MembersInjector<DeleteAccountConfirmationBottomSheet> {
  private final Provider<LoggerContract> loggerProvider;

  private final Provider<DeleteAccountConfirmationBottomSheetPresenter> presenterProvider;

  public DeleteAccountConfirmationBottomSheet_MembersInjector(
      Provider<LoggerContract> loggerProvider, Provider<DeleteAccountConfirmationBottomSheetPresenter> presenterProvider) {
    this.loggerProvider = loggerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DeleteAccountConfirmationBottomSheet> create(
      Provider<LoggerContract> loggerProvider, Provider<DeleteAccountConfirmationBottomSheetPresenter> presenterProvider) {
    return new DeleteAccountConfirmationBottomSheet_MembersInjector(loggerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(DeleteAccountConfirmationBottomSheet instance) {
    BottomSheet_MembersInjector.injectLogger(instance, loggerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Sets the presenter field directly, so that field must be reachable from this package; it can
   * also be called alone to assign just the presenter.
   */
  public static void injectPresenter(
      DeleteAccountConfirmationBottomSheet instance,
      DeleteAccountConfirmationBottomSheetPresenter presenter) {
    instance.presenter = presenter;
  }
}
