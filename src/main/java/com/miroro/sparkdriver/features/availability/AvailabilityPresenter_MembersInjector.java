/*
 * Sets the two LifecyclePresenter base fields, schedulers and then logger, on an
 * AvailabilityPresenter that already exists, resolving both providers on every injectMembers call.
 */
package com.miroro.sparkdriver.features.availability;

import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AvailabilityPresenter_MembersInjector implements MembersInjector<AvailabilityPresenter> {
  private final Provider<com.miroro.sparkdriver.util.Schedulers> schedulersProvider;

  private final Provider<LoggerContract> loggerProvider;

  public AvailabilityPresenter_MembersInjector(
      Provider<com.miroro.sparkdriver.util.Schedulers> schedulersProvider,
      Provider<LoggerContract> loggerProvider) {
    this.schedulersProvider = schedulersProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<AvailabilityPresenter> create(
      Provider<com.miroro.sparkdriver.util.Schedulers> schedulersProvider,
      Provider<LoggerContract> loggerProvider) {
    return new AvailabilityPresenter_MembersInjector(schedulersProvider, loggerProvider);
  }

  /**
   * Performs the same field phase as AvailabilityPresenter_Factory.get(), so a presenter built
   * through newInstance can be completed here; calling it again resolves both providers again.
   */
  public void injectMembers(AvailabilityPresenter instance) {
    com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
  }
}
