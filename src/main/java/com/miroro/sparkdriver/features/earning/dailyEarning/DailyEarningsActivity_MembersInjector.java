/*
 * Fills the injectable fields of a DailyEarningsActivity that already exists: the logger and UI
 * analytics manager inherited from the base activity, and the DailyEarningsPresenter the activity
 * uses. The providers are kept from construction and queried again on every injectMembers call, so
 * each injection takes whatever the bindings return at that moment.
 */
package com.miroro.sparkdriver.features.earning.dailyEarning;

import com.miroro.sparkdriver.analytics.UIAnalyticsManager;
import com.miroro.sparkdriver.ui.BaseActivity_MembersInjector;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DailyEarningsActivity_MembersInjector implements MembersInjector<DailyEarningsActivity> {
  private final Provider<LoggerContract> loggerProvider;

  private final Provider<UIAnalyticsManager> uiAnalyticsManagerProvider;

  private final Provider<DailyEarningsPresenter> presenterProvider;

  public DailyEarningsActivity_MembersInjector(Provider<LoggerContract> loggerProvider,
      Provider<UIAnalyticsManager> uiAnalyticsManagerProvider,
      Provider<DailyEarningsPresenter> presenterProvider) {
    this.loggerProvider = loggerProvider;
    this.uiAnalyticsManagerProvider = uiAnalyticsManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DailyEarningsActivity> create(
      Provider<LoggerContract> loggerProvider,
      Provider<UIAnalyticsManager> uiAnalyticsManagerProvider,
      Provider<DailyEarningsPresenter> presenterProvider) {
    return new DailyEarningsActivity_MembersInjector(loggerProvider, uiAnalyticsManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(DailyEarningsActivity instance) {
    // Supertype fields go in first, then the presenter declared on this activity.
    BaseActivity_MembersInjector.injectLogger(instance, loggerProvider.get());
    BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uiAnalyticsManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * This writes the field directly, so the activity's presenter field has to be visible from this
   * package. Making it private would break compilation here.
   */
  public static void injectPresenter(DailyEarningsActivity instance,
      DailyEarningsPresenter presenter) {
    instance.presenter = presenter;
  }
}
