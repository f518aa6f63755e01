/*
 * Fills the scheduler and logger fields that PickupItemChecklistPresenter receives through
 * LifecyclePresenter_MembersInjector, taking each value from a Provider at the moment
 * injectMembers runs.
 */
package com.miroro.sparkdriver.features.trips.returnitemschecklist;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PickupItemChecklistPresenter_MembersInjector implements MembersInjector<PickupItemChecklistPresenter> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<LoggerContract> loggerProvider;

  public PickupItemChecklistPresenter_MembersInjector(Provider<Schedulers> schedulersProvider,
      Provider<LoggerContract> loggerProvider) {
    this.schedulersProvider = schedulersProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<PickupItemChecklistPresenter> create(
      Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
    return new PickupItemChecklistPresenter_MembersInjector(schedulersProvider, loggerProvider);
  }

  /**
   * Calls get on both providers on every injection, schedulers first and then logger. The field
   * writes are delegated to LifecyclePresenter_MembersInjector, so these two fields are set the
   * same way as for any other presenter that goes through that injector.
   */
  @Override
  public void injectMembers(PickupItemChecklistPresenter instance) {
    LifecyclePresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    LifecyclePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
  }
}
