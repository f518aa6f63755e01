/*
 * Injects the schedulers and logger fields that DailyEarningsPresenter inherits from
 * LifecyclePresenter into a presenter that already exists, handing each write to the base class's
 * injector. DailyEarningsPresenter_Factory makes the same two writes itself after construction.
 */
package com.miroro.sparkdriver.features.earning.dailyEarning;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DailyEarningsPresenter_MembersInjector implements MembersInjector<DailyEarningsPresenter> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<LoggerContract> loggerProvider;

  public DailyEarningsPresenter_MembersInjector(Provider<Schedulers> schedulersProvider,
      Provider<LoggerContract> loggerProvider) {
    this.schedulersProvider = schedulersProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<DailyEarningsPresenter> create(
      Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
    return new DailyEarningsPresenter_MembersInjector(schedulersProvider, loggerProvider);
  }

  @Override
  public void injectMembers(DailyEarningsPresenter instance) {
    // The order matches the factory: schedulers first, then logger. Values are fetched from the
    // providers on every call.
    LifecyclePresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    LifecyclePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
  }
}
