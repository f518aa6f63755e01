/*
 * Sets up a DeleteAccountBottomSheet after it has been created. It gives the sheet a logger
 * through the bottom-sheet base injector and its presenter through injectPresenter. Each
 * injectMembers call pulls one value from each of the two providers captured in the constructor.
 */
package com.miroro.sparkdriver.features.manageAccount;

import com.miroro.sparkdriver.common.ui.BottomSheet_MembersInjector;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeleteAccountBottomSheet_MembersInjector implements MembersInjector<DeleteAccountBottomSheet> {
  private final Provider<LoggerContract> loggerProvider;

  private final Provider<DeleteAccountBottomSheetPresenter> presenterProvider;

  public DeleteAccountBottomSheet_MembersInjector(
      Provider<LoggerContract> loggerProvider, Provider<DeleteAccountBottomSheetPresenter> presenterProvider) {
    this.loggerProvider = loggerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DeleteAccountBottomSheet> create(
      Provider<LoggerContract> loggerProvider, Provider<DeleteAccountBottomSheetPresenter> presenterProvider) {
    return new DeleteAccountBottomSheet_MembersInjector(loggerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(DeleteAccountBottomSheet instance) {
    BottomSheet_MembersInjector.injectLogger(instance, loggerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the presenter field directly, so the bottom sheet must expose that field to this
   * package; callers may use this method alone to set just the presenter.
   */
  public static void injectPresenter(
      DeleteAccountBottomSheet instance, DeleteAccountBottomSheetPresenter presenter) {
    instance.presenter = presenter;
  }
}
