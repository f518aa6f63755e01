/*
 * Injects members into an existing UserAcknowledgementBottomSheet. The logger goes through
 * BottomSheet_MembersInjector, and the presenter is written straight into the sheet's presenter
 * field. Every call asks the presenter provider again, so how many sheets share one presenter
 * depends on that provider's binding.
 */
package com.miroro.sparkdriver.features.onboarding.termsConditions;

import com.miroro.sparkdriver.common.ui.BottomSheet_MembersInjector;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserAcknowledgementBottomSheet_MembersInjector implements MembersInjector<UserAcknowledgementBottomSheet> {
  private final Provider<LoggerContract> loggerProvider;

  private final Provider<UserAcknowledgementBottomSheetPresenter> presenterProvider;

  public UserAcknowledgementBottomSheet_MembersInjector(Provider<LoggerContract> loggerProvider,
      Provider<UserAcknowledgementBottomSheetPresenter> presenterProvider) {
    this.loggerProvider = loggerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserAcknowledgementBottomSheet> create(Provider<LoggerContract> loggerProvider,
      Provider<UserAcknowledgementBottomSheetPresenter> presenterProvider) {
    return new UserAcknowledgementBottomSheet_MembersInjector(loggerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(UserAcknowledgementBottomSheet instance) {
    BottomSheet_MembersInjector.injectLogger(instance, loggerProvider.get());
    // The logger is set before the presenter, and each one is resolved from its provider at the
    // time of this call.
    UserAcknowledgementBottomSheet_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(UserAcknowledgementBottomSheet instance,
      UserAcknowledgementBottomSheetPresenter presenter) {
    // A plain field assignment, so the presenter field must be visible from this package, and any
    // presenter already there is replaced.
    instance.presenter = presenter;
  }
}
