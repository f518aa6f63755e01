/*
 * Injects a ManageAccountActivity with the logger and UI analytics manager from the base activity
 * plus its own presenter. The three providers are stored when the injector is created. Each
 * injectMembers call reads every provider once, so the activity receives whatever instance each
 * binding yields at that moment.
 */
package com.miroro.sparkdriver.features.manageAccount;

import com.miroro.sparkdriver.analytics.UIAnalyticsManager;
import com.miroro.sparkdriver.ui.BaseActivity_MembersInjector;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManageAccountActivity_MembersInjector implements MembersInjector<ManageAccountActivity> {
  private final Provider<LoggerContract> loggerProvider;

  private final Provider<UIAnalyticsManager> uiAnalyticsManagerProvider;

  private final Provider<ManageAccountPresenter> presenterProvider;

  public ManageAccountActivity_MembersInjector(
      Provider<LoggerContract> loggerProvider, Provider<UIAnalyticsManager> uiAnalyticsManagerProvider, Provider<ManageAccountPresenter> presenterProvider) {
    this.loggerProvider = loggerProvider;
    this.uiAnalyticsManagerProvider = uiAnalyticsManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ManageAccountActivity> create(
      Provider<LoggerContract> loggerProvider, Provider<UIAnalyticsManager> uiAnalyticsManagerProvider, Provider<ManageAccountPresenter> presenterProvider) {
    return new ManageAccountActivity_MembersInjector(loggerProvider, uiAnalyticsManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ManageAccountActivity instance) {
    // Base-activity fields are filled before the subclass presenter field; a failing provider
    // stops the fields after it from being set.
    BaseActivity_MembersInjector.injectLogger(instance, loggerProvider.get());
    BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uiAnalyticsManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Direct assignment, callable alone to set only the presenter; the field must be visible from
   * this package.
   */
  public static void injectPresenter(
      ManageAccountActivity instance, ManageAccountPresenter presenter) {
    instance.presenter = presenter;
  }
}
