/*
 * Fills the injectable fields of a PersonaActivity: the logger and UI analytics manager that its
 * base activity declares, then its own presenter. Each injectMembers call pulls a value from each
 * of the three providers, so whether an activity gets a shared or a new object depends on how
 * those providers are bound.
 */
package com.miroro.sparkdriver.features.idVerification.persona;

import com.miroro.sparkdriver.analytics.UIAnalyticsManager;
import com.miroro.sparkdriver.ui.BaseActivity_MembersInjector;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonaActivity_MembersInjector implements MembersInjector<PersonaActivity> {
  private final Provider<LoggerContract> loggerProvider;

  private final Provider<UIAnalyticsManager> uiAnalyticsManagerProvider;

  private final Provider<PersonaPresenter> presenterProvider;

  public PersonaActivity_MembersInjector(Provider<LoggerContract> loggerProvider,
      Provider<UIAnalyticsManager> uiAnalyticsManagerProvider,
      Provider<PersonaPresenter> presenterProvider) {
    this.loggerProvider = loggerProvider;
    this.uiAnalyticsManagerProvider = uiAnalyticsManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PersonaActivity> create(Provider<LoggerContract> loggerProvider,
      Provider<UIAnalyticsManager> uiAnalyticsManagerProvider,
      Provider<PersonaPresenter> presenterProvider) {
    return new PersonaActivity_MembersInjector(loggerProvider, uiAnalyticsManagerProvider, presenterProvider);
  }

  /**
   * Base-class fields are set through BaseActivity_MembersInjector's static helpers, so this class
   * writes only the presenter field itself.
   */
  @Override
  public void injectMembers(PersonaActivity instance) {
    BaseActivity_MembersInjector.injectLogger(instance, loggerProvider.get());
    BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uiAnalyticsManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, so PersonaActivity.presenter must be reachable from this package;
   * it can be called alone to set only the presenter.
   */
  public static void injectPresenter(PersonaActivity instance, PersonaPresenter presenter) {
    instance.presenter = presenter;
  }
}
