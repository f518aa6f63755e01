/*
 * Sets the schedulers and logger fields on an EarningsPresenter that already exists by resolving
 * two providers and passing the values to LifecyclePresenter_MembersInjector. These are the fields
 * that EarningsPresenter_Factory.newInstance leaves out.
 */
package com.miroro.sparkdriver.features.earning;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EarningsPresenter_MembersInjector implements MembersInjector<EarningsPresenter> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<LoggerContract> loggerProvider;

  public EarningsPresenter_MembersInjector(Provider<Schedulers> schedulersProvider,
      Provider<LoggerContract> loggerProvider) {
    this.schedulersProvider = schedulersProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<EarningsPresenter> create(Provider<Schedulers> schedulersProvider,
      Provider<LoggerContract> loggerProvider) {
    return new EarningsPresenter_MembersInjector(schedulersProvider, loggerProvider);
  }

  /**
   * Schedulers are resolved and set before the logger; a provider that throws stops injection
   * partway and leaves the later field untouched.
   */
  @Override
  public void injectMembers(EarningsPresenter instance) {
    LifecyclePresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    LifecyclePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
  }
}
