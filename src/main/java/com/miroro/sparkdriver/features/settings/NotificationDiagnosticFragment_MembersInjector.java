/*
 * Fills an existing NotificationDiagnosticFragment by field assignment. It reads one value from
 * each of its five stored providers per injectMembers call. The first four go to base-fragment
 * fields via BaseFragment_MembersInjector, and the last becomes the fragment's
 * NotificationDiagnosticsPresenter.
 */
package com.miroro.sparkdriver.features.settings;

import com.miroro.sparkdriver.analytics.MapAnalyticsManager;
import com.miroro.sparkdriver.analytics.UIAnalyticsManager;
import com.miroro.sparkdriver.common.MapManager;
import com.miroro.sparkdriver.ui.BaseFragment_MembersInjector;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationDiagnosticFragment_MembersInjector implements MembersInjector<NotificationDiagnosticFragment> {
  private final Provider<MapManager> mapManagerProvider;

  private final Provider<MapAnalyticsManager> mapAnalyticsManagerProvider;

  private final Provider<UIAnalyticsManager> uiAnalyticsManagerProvider;

  private final Provider<LoggerContract> loggerProvider;

  /**
   * Unlike the four providers above, this one supplies a field declared on the fragment itself
   * rather than on its base class.
   */
  private final Provider<NotificationDiagnosticsPresenter> presenterProvider;

  public NotificationDiagnosticFragment_MembersInjector(
      Provider<MapManager> mapManagerProvider,
      Provider<MapAnalyticsManager> mapAnalyticsManagerProvider,
      Provider<UIAnalyticsManager> uiAnalyticsManagerProvider,
      Provider<LoggerContract> loggerProvider,
      Provider<NotificationDiagnosticsPresenter> presenterProvider) {
    this.mapManagerProvider = mapManagerProvider;
    this.mapAnalyticsManagerProvider = mapAnalyticsManagerProvider;
    this.uiAnalyticsManagerProvider = uiAnalyticsManagerProvider;
    this.loggerProvider = loggerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NotificationDiagnosticFragment> create(
      Provider<MapManager> mapManagerProvider,
      Provider<MapAnalyticsManager> mapAnalyticsManagerProvider,
      Provider<UIAnalyticsManager> uiAnalyticsManagerProvider,
      Provider<LoggerContract> loggerProvider,
      Provider<NotificationDiagnosticsPresenter> presenterProvider) {
    return new NotificationDiagnosticFragment_MembersInjector(mapManagerProvider, mapAnalyticsManagerProvider, uiAnalyticsManagerProvider, loggerProvider, presenterProvider);
  }

  /**
   * Base fields are set before the presenter, so a failure in presenterProvider.get() still leaves
   * the four shared fields assigned; a failure earlier skips everything after it.
   */
  @Override
  public void injectMembers(NotificationDiagnosticFragment instance) {
    BaseFragment_MembersInjector.injectMapManager(instance, mapManagerProvider.get());
    BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManagerProvider.get());
    BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uiAnalyticsManagerProvider.get());
    BaseFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * A direct field write, so the presenter field must not be private; passing a null fragment
   * throws NullPointerException.
   */
  public static void injectPresenter(NotificationDiagnosticFragment instance,
      NotificationDiagnosticsPresenter presenter) {
    instance.presenter = presenter;
  }
}
