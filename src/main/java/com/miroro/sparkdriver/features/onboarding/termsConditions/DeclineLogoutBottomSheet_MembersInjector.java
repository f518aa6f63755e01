/*
 * Sets up a DeclineLogoutBottomSheet that already exists. The logger it inherits is set through
 * BottomSheet_MembersInjector, and its own presenter field is written through injectPresenter.
 * Each provider is asked once per injectMembers call.
 */
package com.miroro.sparkdriver.features.onboarding.termsConditions;

import com.miroro.sparkdriver.common.ui.BottomSheet_MembersInjector;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeclineLogoutBottomSheet_MembersInjector implements MembersInjector<DeclineLogoutBottomSheet> {
  private final Provider<LoggerContract> loggerProvider;

  private final Provider<DeclineLogoutPresenter> presenterProvider;

  public DeclineLogoutBottomSheet_MembersInjector(Provider<LoggerContract> loggerProvider,
      Provider<DeclineLogoutPresenter> presenterProvider) {
    this.loggerProvider = loggerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DeclineLogoutBottomSheet> create(Provider<LoggerContract> loggerProvider,
      Provider<DeclineLogoutPresenter> presenterProvider) {
    return new DeclineLogoutBottomSheet_MembersInjector(loggerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(DeclineLogoutBottomSheet instance) {
    // The logger is set before the presenter. Because the presenter is fetched afresh here,
    // whether the sheet shares it depends on the provider's scoping.
    BottomSheet_MembersInjector.injectLogger(instance, loggerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Direct field write: the sheet's presenter field must stay visible to this package.
   */
  public static void injectPresenter(DeclineLogoutBottomSheet instance,
      DeclineLogoutPresenter presenter) {
    instance.presenter = presenter;
  }
}
