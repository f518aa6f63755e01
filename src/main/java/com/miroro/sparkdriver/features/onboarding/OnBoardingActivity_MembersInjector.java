/*
 * Fills the injectable fields of an OnBoardingActivity that already exists, using three providers.
 * injectMembers gets the logger and the UI analytics manager and passes them to
 * BaseActivity_MembersInjector's static setters for the fields the activity inherits. It then sets
 * the activity's own presenter field through injectPresenter. Each provider's get runs once per
 * injectMembers call, so the provider's scoping decides whether the values are shared or new.
 */
package com.miroro.sparkdriver.features.onboarding;

import com.miroro.sparkdriver.analytics.UIAnalyticsManager;
import com.miroro.sparkdriver.ui.BaseActivity_MembersInjector;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnBoardingActivity_MembersInjector implements MembersInjector<OnBoardingActivity> {
  private final Provider<LoggerContract> loggerProvider;

  private final Provider<UIAnalyticsManager> uiAnalyticsManagerProvider;

  private final Provider<OnBoardingPresenter> presenterProvider;

  public OnBoardingActivity_MembersInjector(Provider<LoggerContract> loggerProvider,
      Provider<UIAnalyticsManager> uiAnalyticsManagerProvider,
      Provider<OnBoardingPresenter> presenterProvider) {
    this.loggerProvider = loggerProvider;
    this.uiAnalyticsManagerProvider = uiAnalyticsManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OnBoardingActivity> create(
      Provider<LoggerContract> loggerProvider,
      Provider<UIAnalyticsManager> uiAnalyticsManagerProvider,
      Provider<OnBoardingPresenter> presenterProvider) {
    return new OnBoardingActivity_MembersInjector(loggerProvider, uiAnalyticsManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(OnBoardingActivity instance) {
    // The inherited fields go through the base class's injector, so this class does not repeat
    // those writes.
    BaseActivity_MembersInjector.injectLogger(instance, loggerProvider.get());
    BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uiAnalyticsManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so presenter must stay visible to this package. Being static, it
   * can also be called with a presenter that did not come from a Provider.
   */
  public static void injectPresenter(OnBoardingActivity instance, OnBoardingPresenter presenter) {
    instance.presenter = presenter;
  }
}
