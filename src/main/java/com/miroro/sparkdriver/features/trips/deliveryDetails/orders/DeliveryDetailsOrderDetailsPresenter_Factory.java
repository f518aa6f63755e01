/*
 * Builds DeliveryDetailsOrderDetailsPresenter in two steps. First the constructor receives the
 * interactor, feature flags and resource wrapper. Then the schedulers and logger are set on the
 * new object through LifecyclePresenter_MembersInjector. get performs both steps before returning,
 * so any presenter it hands out has all five dependencies set.
 */
package com.miroro.sparkdriver.features.trips.deliveryDetails.orders;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;
import com.miroro.sparkdriver.features.trips.deliveryDetails.orders.wrapper.DeliveryDetailsOrderDetailsResourceWrapper;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeliveryDetailsOrderDetailsPresenter_Factory implements Factory<DeliveryDetailsOrderDetailsPresenter> {
  private final Provider<DeliveryDetailsOrderDetailsInteractor> interactorProvider;

  private final Provider<FeatureFlagProvider> featureFlagProvider;

  private final Provider<DeliveryDetailsOrderDetailsResourceWrapper> resourceWrapperProvider;

  private final Provider<Schedulers> schedulersProvider;

  private final Provider<LoggerContract> loggerProvider;

  public DeliveryDetailsOrderDetailsPresenter_Factory(
      Provider<DeliveryDetailsOrderDetailsInteractor> interactorProvider,
      Provider<FeatureFlagProvider> featureFlagProvider,
      Provider<DeliveryDetailsOrderDetailsResourceWrapper> resourceWrapperProvider,
      Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
    this.interactorProvider = interactorProvider;
    this.featureFlagProvider = featureFlagProvider;
    this.resourceWrapperProvider = resourceWrapperProvider;
    this.schedulersProvider = schedulersProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public DeliveryDetailsOrderDetailsPresenter get() {
    // newInstance only runs the constructor. The two injector calls that follow must run before
    // the instance is returned or used; otherwise its schedulers and logger stay unset.
    DeliveryDetailsOrderDetailsPresenter instance = newInstance(interactorProvider.get(), featureFlagProvider.get(), resourceWrapperProvider.get());
    LifecyclePresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    LifecyclePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
    return instance;
  }

  public static DeliveryDetailsOrderDetailsPresenter_Factory create(
      Provider<DeliveryDetailsOrderDetailsInteractor> interactorProvider,
      Provider<FeatureFlagProvider> featureFlagProvider,
      Provider<DeliveryDetailsOrderDetailsResourceWrapper> resourceWrapperProvider,
      Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
    return new DeliveryDetailsOrderDetailsPresenter_Factory(interactorProvider, featureFlagProvider, resourceWrapperProvider, schedulersProvider, loggerProvider);
  }

  /**
   * Takes only the three constructor dependencies. A caller using this directly must set the
   * schedulers and logger itself, for example through
   * DeliveryDetailsOrderDetailsPresenter_MembersInjector.
   */
  public static DeliveryDetailsOrderDetailsPresenter newInstance(
      DeliveryDetailsOrderDetailsInteractor interactor, FeatureFlagProvider featureFlagProvider,
      DeliveryDetailsOrderDetailsResourceWrapper resourceWrapper) {
    return new DeliveryDetailsOrderDetailsPresenter(interactor, featureFlagProvider, resourceWrapper);
  }
}
