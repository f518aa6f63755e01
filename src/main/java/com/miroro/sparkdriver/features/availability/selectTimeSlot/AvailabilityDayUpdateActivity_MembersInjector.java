/*
 * Dagger member injector that fills the dependency fields of an already created
 * AvailabilityDayUpdateActivity. It holds three providers. When injectMembers is called, it takes
 * one value from each provider and writes it into the activity. The logger and analytics manager
 * go through BaseActivity_MembersInjector's static setters, and the presenter goes through
 * injectPresenter here.
 */
package com.miroro.sparkdriver.features.availability.selectTimeSlot;

import com.miroro.sparkdriver.analytics.UIAnalyticsManager;
import com.miroro.sparkdriver.ui.BaseActivity_MembersInjector;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AvailabilityDayUpdateActivity_MembersInjector implements MembersInjector<AvailabilityDayUpdateActivity> {
  private final Provider<LoggerContract> loggerProvider;

  private final Provider<UIAnalyticsManager> uiAnalyticsManagerProvider;

  private final Provider<AvailabilityDayUpdatePresenter> presenterProvider;

  public AvailabilityDayUpdateActivity_MembersInjector(
      Provider<LoggerContract> loggerProvider,
      Provider<UIAnalyticsManager> uiAnalyticsManagerProvider,
      Provider<AvailabilityDayUpdatePresenter> presenterProvider) {
    this.loggerProvider = loggerProvider;
    this.uiAnalyticsManagerProvider = uiAnalyticsManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AvailabilityDayUpdateActivity> create(
      Provider<LoggerContract> loggerProvider,
      Provider<UIAnalyticsManager> uiAnalyticsManagerProvider,
      Provider<AvailabilityDayUpdatePresenter> presenterProvider) {
    return new AvailabilityDayUpdateActivity_MembersInjector(
        loggerProvider, uiAnalyticsManagerProvider, presenterProvider);
    }

  @Override
  public void injectMembers(AvailabilityDayUpdateActivity instance) {
    // Base-class fields are set first and the subclass presenter last. Each provider's get() is
    // called once per injectMembers call, and an exception from any get() leaves the later fields
    // unset.
    BaseActivity_MembersInjector.injectLogger(instance, loggerProvider.get());
    BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uiAnalyticsManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Being static, this lets callers set the presenter without building an injector. It assigns the
   * field directly, so presenter must stay visible to this package.
   */
  public static void injectPresenter(
      AvailabilityDayUpdateActivity instance, AvailabilityDayUpdatePresenter presenter) {
    instance.presenter = presenter;
  }
}
