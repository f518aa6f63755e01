/*
 * Fills the scheduler and logger fields that ReturnItemsCheckListPresenter receives through
 * LifecyclePresenter_MembersInjector, using values taken from two stored providers.
 */
package com.miroro.sparkdriver.features.trips.returnitemschecklist;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReturnItemsCheckListPresenter_MembersInjector implements MembersInjector<ReturnItemsCheckListPresenter> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<LoggerContract> loggerProvider;

  public ReturnItemsCheckListPresenter_MembersInjector(Provider<Schedulers> schedulersProvider,
      Provider<LoggerContract> loggerProvider) {
    this.schedulersProvider = schedulersProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<ReturnItemsCheckListPresenter> create(
      Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
    return new ReturnItemsCheckListPresenter_MembersInjector(schedulersProvider, loggerProvider);
  }

  /**
   * Resolves schedulers and then the logger on every call, and leaves the field writes to
   * LifecyclePresenter_MembersInjector. Any later injection replaces both fields with whatever the
   * providers return at that time.
   */
  @Override
  public void injectMembers(ReturnItemsCheckListPresenter instance) {
    LifecyclePresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    LifecyclePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
  }
}
