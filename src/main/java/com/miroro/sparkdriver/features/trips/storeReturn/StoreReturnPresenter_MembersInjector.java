/*
 * Writes the two fields that StoreReturnPresenter receives through
 * LifecyclePresenter_MembersInjector, a Schedulers and a LoggerContract. Each write is delegated
 * to that class, and this injector sets nothing else.
 */
package com.miroro.sparkdriver.features.trips.storeReturn;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreReturnPresenter_MembersInjector implements MembersInjector<StoreReturnPresenter> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<LoggerContract> loggerProvider;

  public StoreReturnPresenter_MembersInjector(Provider<Schedulers> schedulersProvider,
      Provider<LoggerContract> loggerProvider) {
    this.schedulersProvider = schedulersProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<StoreReturnPresenter> create(Provider<Schedulers> schedulersProvider,
      Provider<LoggerContract> loggerProvider) {
    return new StoreReturnPresenter_MembersInjector(schedulersProvider, loggerProvider);
  }

  @Override
  public void injectMembers(StoreReturnPresenter instance) {
    // Schedulers is fetched and written before the logger. A throwing schedulers provider leaves
    // the logger unset.
    LifecyclePresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    LifecyclePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
  }
}
