/*
 * Creates a ShopperPresenter in two stages: the constructor gets the start-shopping interactor and
 * feature flag provider, then the schedulers and logger fields set through
 * LifecyclePresenter_MembersInjector are filled on the finished object. Each get() asks all four
 * providers once and returns a new presenter.
 */
package com.miroro.sparkdriver.shopper;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopperPresenter_Factory implements Factory<ShopperPresenter> {
  private final Provider<StartShoppingInteractor> startShoppingInteractorProvider;

  private final Provider<FeatureFlagProvider> featureFlagProvider;

  private final Provider<Schedulers> schedulersProvider;

  private final Provider<LoggerContract> loggerProvider;

  public ShopperPresenter_Factory(
      Provider<StartShoppingInteractor> startShoppingInteractorProvider,
      Provider<FeatureFlagProvider> featureFlagProvider,
      Provider<Schedulers> schedulersProvider,
      Provider<LoggerContract> loggerProvider) {
    this.startShoppingInteractorProvider = startShoppingInteractorProvider;
    this.featureFlagProvider = featureFlagProvider;
    this.schedulersProvider = schedulersProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ShopperPresenter get() {
    // Schedulers and logger are not yet set while the constructor runs, so the constructor must
    // not use them.
    ShopperPresenter instance =
        newInstance(startShoppingInteractorProvider.get(), featureFlagProvider.get());
    LifecyclePresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    LifecyclePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
    return instance;
  }

  public static ShopperPresenter_Factory create(
      Provider<StartShoppingInteractor> startShoppingInteractorProvider,
      Provider<FeatureFlagProvider> featureFlagProvider,
      Provider<Schedulers> schedulersProvider,
      Provider<LoggerContract> loggerProvider) {
    return new ShopperPresenter_Factory(
        startShoppingInteractorProvider, featureFlagProvider, schedulersProvider, loggerProvider);
  }

  /**
   * Only constructs; unlike get() it does not set schedulers or logger, so a caller using it
   * directly must inject those with LifecyclePresenter_MembersInjector or
   * ShopperPresenter_MembersInjector.
   */
  public static ShopperPresenter newInstance(
      StartShoppingInteractor startShoppingInteractor, FeatureFlagProvider featureFlagProvider) {
    return new ShopperPresenter(startShoppingInteractor, featureFlagProvider);
  }
}
