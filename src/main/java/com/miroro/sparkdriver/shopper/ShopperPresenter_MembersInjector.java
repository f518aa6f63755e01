/*
 * Sets the schedulers and logger fields of an existing ShopperPresenter, such as one made with
 * ShopperPresenter_Factory.newInstance, through LifecyclePresenter_MembersInjector, asking each
 * provider once per call. It leaves the constructor-supplied interactor and feature flag provider
 * alone and matches the field injection that ShopperPresenter_Factory.get() performs after
 * construction.
 */
package com.miroro.sparkdriver.shopper;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopperPresenter_MembersInjector implements MembersInjector<ShopperPresenter> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<LoggerContract> loggerProvider;

  public ShopperPresenter_MembersInjector(
      Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
    this.schedulersProvider = schedulersProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<ShopperPresenter> create(
      Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
    return new ShopperPresenter_MembersInjector(schedulersProvider, loggerProvider);
  }

  @Override
  public void injectMembers(ShopperPresenter instance) {
    LifecyclePresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    LifecyclePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
  }
}
