/*
 * Fills the injectable fields of an AdditionalEarningsActivity that already exists, using three
 * Dagger providers: the logger and UI analytics manager declared on the base activity, then the
 * screen's presenter. The providers are stored once at construction. Each injectMembers call asks
 * every provider again, so whether the activity gets a shared or a fresh object depends on how
 * each provider was bound.
 */
package com.miroro.sparkdriver.features.earning.dailyEarning;

import com.miroro.sparkdriver.analytics.UIAnalyticsManager;
import com.miroro.sparkdriver.ui.BaseActivity_MembersInjector;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdditionalEarningsActivity_MembersInjector implements MembersInjector<AdditionalEarningsActivity> {
  private final Provider<LoggerContract> loggerProvider;

  private final Provider<UIAnalyticsManager> uiAnalyticsManagerProvider;

  private final Provider<AdditionalEarningsPresenter> presenterProvider;

  public AdditionalEarningsActivity_MembersInjector(
      Provider<LoggerContract> loggerProvider,
      Provider<UIAnalyticsManager> uiAnalyticsManagerProvider,
      Provider<AdditionalEarningsPresenter> presenterProvider) {
    this.loggerProvider = loggerProvider;
    this.uiAnalyticsManagerProvider = uiAnalyticsManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AdditionalEarningsActivity> create(
      Provider<LoggerContract> loggerProvider,
      Provider<UIAnalyticsManager> uiAnalyticsManagerProvider,
      Provider<AdditionalEarningsPresenter> presenterProvider) {
    return new AdditionalEarningsActivity_MembersInjector(loggerProvider, uiAnalyticsManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AdditionalEarningsActivity instance) {
    // Base activity fields are set before this class's own presenter, so the supertype goes first.
    BaseActivity_MembersInjector.injectLogger(instance, loggerProvider.get());
    BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uiAnalyticsManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * This writes the field directly, so presenter must stay non-private and reachable from this
   * package.
   */
  public static void injectPresenter(AdditionalEarningsActivity instance,
      AdditionalEarningsPresenter presenter) {
    instance.presenter = presenter;
  }
}
