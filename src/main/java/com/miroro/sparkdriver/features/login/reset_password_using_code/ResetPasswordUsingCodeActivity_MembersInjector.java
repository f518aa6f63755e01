/*
 * Dagger members injector that fills two fields on an already created
 * ResetPasswordUsingCodeActivity: its presenter and its UI analytics manager. injectMembers takes
 * a current value from each provider and writes them through the static inject methods, which can
 * also be called on their own.
 */
package com.miroro.sparkdriver.features.login.reset_password_using_code;

import com.miroro.sparkdriver.analytics.UIAnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPasswordUsingCodeActivity_MembersInjector implements MembersInjector<ResetPasswordUsingCodeActivity> {
  private final Provider<ResetPasswordUsingCodePresenter> presenterProvider;

  private final Provider<UIAnalyticsManager> uiAnalyticsManagerProvider;

  public ResetPasswordUsingCodeActivity_MembersInjector(
      Provider<ResetPasswordUsingCodePresenter> presenterProvider,
      Provider<UIAnalyticsManager> uiAnalyticsManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.uiAnalyticsManagerProvider = uiAnalyticsManagerProvider;
  }

  public static MembersInjector<ResetPasswordUsingCodeActivity> create(
      Provider<ResetPasswordUsingCodePresenter> presenterProvider,
      Provider<UIAnalyticsManager> uiAnalyticsManagerProvider) {
    return new ResetPasswordUsingCodeActivity_MembersInjector(presenterProvider, uiAnalyticsManagerProvider);
  }

  /**
   * Sets the presenter first, then the analytics manager; calling this again replaces both fields
   * with fresh provider results.
   */
  @Override
  public void injectMembers(ResetPasswordUsingCodeActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectUiAnalyticsManager(instance, uiAnalyticsManagerProvider.get());
  }

  /**
   * Writes the field directly, so presenter must stay visible to this package and cannot be
   * private.
   */
  public static void injectPresenter(ResetPasswordUsingCodeActivity instance,
      ResetPasswordUsingCodePresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Same direct field write as injectPresenter; uiAnalyticsManager must also be visible to this
   * package.
   */
  public static void injectUiAnalyticsManager(ResetPasswordUsingCodeActivity instance,
      UIAnalyticsManager uiAnalyticsManager) {
    instance.uiAnalyticsManager = uiAnalyticsManager;
  }
}
