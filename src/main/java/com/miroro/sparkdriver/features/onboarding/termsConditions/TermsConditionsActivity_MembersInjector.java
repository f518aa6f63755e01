/*
 * Fills the injectable fields of an existing TermsConditionsActivity from three providers. The
 * logger and UI analytics manager are fields the activity inherits, so they are passed to
 * BaseActivity_MembersInjector's static setters. The activity's own presenter field is set through
 * injectPresenter. Each provider's get runs once per injectMembers call, so the provider's scoping
 * decides whether the values are shared with other objects.
 */
package com.miroro.sparkdriver.features.onboarding.termsConditions;

import com.miroro.sparkdriver.analytics.UIAnalyticsManager;
import com.miroro.sparkdriver.ui.BaseActivity_MembersInjector;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TermsConditionsActivity_MembersInjector implements MembersInjector<TermsConditionsActivity> {
  private final Provider<LoggerContract> loggerProvider;

  private final Provider<UIAnalyticsManager> uiAnalyticsManagerProvider;

  private final Provider<TermsConditionsPresenter> presenterProvider;

  public TermsConditionsActivity_MembersInjector(Provider<LoggerContract> loggerProvider,
      Provider<UIAnalyticsManager> uiAnalyticsManagerProvider,
      Provider<TermsConditionsPresenter> presenterProvider) {
    this.loggerProvider = loggerProvider;
    this.uiAnalyticsManagerProvider = uiAnalyticsManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TermsConditionsActivity> create(
      Provider<LoggerContract> loggerProvider,
      Provider<UIAnalyticsManager> uiAnalyticsManagerProvider,
      Provider<TermsConditionsPresenter> presenterProvider) {
    return new TermsConditionsActivity_MembersInjector(loggerProvider, uiAnalyticsManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(TermsConditionsActivity instance) {
    // The base-class fields are written first and the presenter last. Calling injectMembers again
    // replaces all three.
    BaseActivity_MembersInjector.injectLogger(instance, loggerProvider.get());
    BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uiAnalyticsManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so the presenter field must stay accessible from this package.
   * Being static, it also accepts a presenter that came from no Provider.
   */
  public static void injectPresenter(TermsConditionsActivity instance,
      TermsConditionsPresenter presenter) {
    instance.presenter = presenter;
  }
}
