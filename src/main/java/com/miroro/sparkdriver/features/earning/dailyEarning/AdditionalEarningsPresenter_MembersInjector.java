/*
 * Sets the scheduler and logger fields that AdditionalEarningsPresenter inherits from
 * LifecyclePresenter, on an instance that already exists, and hands each write to that base
 * class's injector.
 */
package com.miroro.sparkdriver.features.earning.dailyEarning;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdditionalEarningsPresenter_MembersInjector implements MembersInjector<AdditionalEarningsPresenter> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<LoggerContract> loggerProvider;

  public AdditionalEarningsPresenter_MembersInjector(Provider<Schedulers> schedulersProvider,
      Provider<LoggerContract> loggerProvider) {
    this.schedulersProvider = schedulersProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<AdditionalEarningsPresenter> create(
      Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
    return new AdditionalEarningsPresenter_MembersInjector(schedulersProvider, loggerProvider);
  }

  @Override
  public void injectMembers(AdditionalEarningsPresenter instance) {
    // Each call pulls values from the providers again, and schedulers are injected before the
    // logger. Because the instance is already built, neither field is set while the presenter's
    // constructor runs.
    LifecyclePresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    LifecyclePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
  }
}
