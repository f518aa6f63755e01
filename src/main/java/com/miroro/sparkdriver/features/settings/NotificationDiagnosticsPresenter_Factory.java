/*
 * Builds NotificationDiagnosticsPresenter objects. The diagnostic manager, push-notification
 * interactor and diagnostic analytics go through the constructor. Schedulers and logger are then
 * assigned to inherited fields through LifecyclePresenter_MembersInjector. Each get() builds a
 * separate presenter and queries all five providers anew.
 */
package com.miroro.sparkdriver.features.settings;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.features.notification.PushNotificationInteractor;
import com.miroro.sparkdriver.features.settings.analytics.NotificationDiagnosticAnalytics;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationDiagnosticsPresenter_Factory implements Factory<NotificationDiagnosticsPresenter> {
  /**
   * The three providers from here through notificationDiagnosticAnalyticsProvider become
   * constructor arguments; the last two are applied as fields after construction.
   */
  private final Provider<NotificationDiagnosticManager> notificationDiagnosticManagerProvider;

  private final Provider<PushNotificationInteractor> pushNotificationInteractorProvider;

  private final Provider<NotificationDiagnosticAnalytics> notificationDiagnosticAnalyticsProvider;

  private final Provider<Schedulers> schedulersProvider;

  private final Provider<LoggerContract> loggerProvider;

  public NotificationDiagnosticsPresenter_Factory(
      Provider<NotificationDiagnosticManager> notificationDiagnosticManagerProvider,
      Provider<PushNotificationInteractor> pushNotificationInteractorProvider,
      Provider<NotificationDiagnosticAnalytics> notificationDiagnosticAnalyticsProvider,
      Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
    this.notificationDiagnosticManagerProvider = notificationDiagnosticManagerProvider;
    this.pushNotificationInteractorProvider = pushNotificationInteractorProvider;
    this.notificationDiagnosticAnalyticsProvider = notificationDiagnosticAnalyticsProvider;
    this.schedulersProvider = schedulersProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the manager is fetched before the interactor
   * and the analytics. If any provider throws, no presenter is returned. Schedulers and logger are
   * not yet set while the constructor runs.
   */
  @Override
  public NotificationDiagnosticsPresenter get() {
    NotificationDiagnosticsPresenter instance = newInstance(notificationDiagnosticManagerProvider.get(), pushNotificationInteractorProvider.get(), notificationDiagnosticAnalyticsProvider.get());
    LifecyclePresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    LifecyclePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
    return instance;
  }

  public static NotificationDiagnosticsPresenter_Factory create(
      Provider<NotificationDiagnosticManager> notificationDiagnosticManagerProvider,
      Provider<PushNotificationInteractor> pushNotificationInteractorProvider,
      Provider<NotificationDiagnosticAnalytics> notificationDiagnosticAnalyticsProvider,
      Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
    return new NotificationDiagnosticsPresenter_Factory(notificationDiagnosticManagerProvider, pushNotificationInteractorProvider, notificationDiagnosticAnalyticsProvider, schedulersProvider, loggerProvider);
  }

  /**
   * Skips field injection: the returned presenter has no schedulers or logger until someone
   * assigns them.
   */
  public static NotificationDiagnosticsPresenter newInstance(
      NotificationDiagnosticManager notificationDiagnosticManager,
      PushNotificationInteractor pushNotificationInteractor,
      NotificationDiagnosticAnalytics notificationDiagnosticAnalytics) {
    return new NotificationDiagnosticsPresenter(notificationDiagnosticManager, pushNotificationInteractor, notificationDiagnosticAnalytics);
  }
}
