/*
 * Sets the schedulers and logger on an existing DeliveryDetailsOrderDetailsPresenter by delegating
 * to LifecyclePresenter_MembersInjector; these are the same two calls the presenter factory makes
 * after construction.
 */
package com.miroro.sparkdriver.features.trips.deliveryDetails.orders;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliveryDetailsOrderDetailsPresenter_MembersInjector implements MembersInjector<DeliveryDetailsOrderDetailsPresenter> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<LoggerContract> loggerProvider;

  public DeliveryDetailsOrderDetailsPresenter_MembersInjector(
      Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
    this.schedulersProvider = schedulersProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<DeliveryDetailsOrderDetailsPresenter> create(
      Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
    return new DeliveryDetailsOrderDetailsPresenter_MembersInjector(schedulersProvider, loggerProvider);
  }

  @Override
  public void injectMembers(DeliveryDetailsOrderDetailsPresenter instance) {
    // Each call resolves both providers again and overwrites any values set earlier.
    LifecyclePresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    LifecyclePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
  }
}
