/*
 * Assigns the inherited schedulers and logger fields of an existing
 * NotificationDiagnosticsPresenter. The three constructor-supplied dependencies are not touched
 * here.
 */
package com.miroro.sparkdriver.features.settings;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationDiagnosticsPresenter_MembersInjector implements MembersInjector<NotificationDiagnosticsPresenter> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<LoggerContract> loggerProvider;

  public NotificationDiagnosticsPresenter_MembersInjector(Provider<Schedulers> schedulersProvider,
      Provider<LoggerContract> loggerProvider) {
    this.schedulersProvider = schedulersProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<NotificationDiagnosticsPresenter> create(
      Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
    return new NotificationDiagnosticsPresenter_MembersInjector(schedulersProvider, loggerProvider);
  }

  /**
   * Both values come from fresh provider lookups each call; if the schedulers lookup throws,
   * logger is never assigned.
   */
  @Override
  public void injectMembers(NotificationDiagnosticsPresenter instance) {
    LifecyclePresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    LifecyclePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
  }
}
