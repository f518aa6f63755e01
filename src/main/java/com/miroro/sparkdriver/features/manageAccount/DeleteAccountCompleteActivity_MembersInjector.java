/*
 * Injects a DeleteAccountCompleteActivity with the logger and UI analytics manager declared on the
 * base activity and with its own presenter. The three providers are stored at construction, and
 * each is queried once per injectMembers call. A repeated injection may therefore receive new
 * instances unless the bindings are scoped.
 */
package com.miroro.sparkdriver.features.manageAccount;

import com.miroro.sparkdriver.analytics.UIAnalyticsManager;
import com.miroro.sparkdriver.ui.BaseActivity_MembersInjector;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeleteAccountCompleteActivity_MembersInjector implements MembersInjector<DeleteAccountCompleteActivity> {
  private final Provider<LoggerContract> loggerProvider;

  private final Provider<UIAnalyticsManager> uiAnalyticsManagerProvider;

  private final Provider<DeleteAccountCompletePresenter> presenterProvider;

  public DeleteAccountCompleteActivity_MembersInjector(
      Provider<LoggerContract> loggerProvider, Provider<UIAnalyticsManager> uiAnalyticsManagerProvider, Provider<DeleteAccountCompletePresenter> presenterProvider) {
    this.loggerProvider = loggerProvider;
    this.uiAnalyticsManagerProvider = uiAnalyticsManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DeleteAccountCompleteActivity> create(
      Provider<LoggerContract> loggerProvider, Provider<UIAnalyticsManager> uiAnalyticsManagerProvider, Provider<DeleteAccountCompletePresenter> presenterProvider) {
    return new DeleteAccountCompleteActivity_MembersInjector(loggerProvider, uiAnalyticsManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(DeleteAccountCompleteActivity instance) {
    // Base-activity fields go first and the presenter last, the same superclass-then-subclass
    // order the other activity injectors here use.
    BaseActivity_MembersInjector.injectLogger(instance, loggerProvider.get());
    BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uiAnalyticsManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Plain field write, also callable by itself to set only the presenter on an existing activity;
   * the field must be reachable from this package.
   */
  public static void injectPresenter(
      DeleteAccountCompleteActivity instance, DeleteAccountCompletePresenter presenter) {
    instance.presenter = presenter;
  }
}
