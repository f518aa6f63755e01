/*
 * Dagger factory for ScanPickupDeleteTotePresenter that supplies dependencies in two ways. The
 * interactor, the ScanOrderListItemMapper and the FeatureFlagProvider go through the constructor,
 * while Schedulers and LoggerContract are handed over afterward through
 * LifecyclePresenter_MembersInjector. get() does both steps on each call, so every call yields a
 * new presenter.
 */
package com.miroro.sparkdriver.features.trips.scanLoad;

import com.miroro.sparkdriver.chaining.pickup.mappers.ScanOrderListItemMapper;
import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implementation of Factory.
 * It can be used to provide instances of {@link ScanPickupDeleteTotePresenter}.
 */
public final class ScanPickupDeleteTotePresenter_Factory implements Factory<ScanPickupDeleteTotePresenter> {
  /**
   * Whether each presenter gets its own interactor depends on this provider's scoping; the
   * ScanDeleteToteInteractor factory above builds a new one on each get().
   */
  private final Provider<ScanDeleteToteInteractor> interactorProvider;

  private final Provider<ScanOrderListItemMapper> scanOrderListItemMapperProvider;

  private final Provider<FeatureFlagProvider> featureFlagProvider;

  private final Provider<Schedulers> schedulersProvider;

  private final Provider<LoggerContract> loggerProvider;

  public ScanPickupDeleteTotePresenter_Factory(
      Provider<ScanDeleteToteInteractor> interactorProvider,
      Provider<ScanOrderListItemMapper> scanOrderListItemMapperProvider,
      Provider<FeatureFlagProvider> featureFlagProvider,
      Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
    this.interactorProvider = interactorProvider;
    this.scanOrderListItemMapperProvider = scanOrderListItemMapperProvider;
    this.featureFlagProvider = featureFlagProvider;
    this.schedulersProvider = schedulersProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ScanPickupDeleteTotePresenter get() {
    // Only the first three dependencies reach the constructor, and the schedulers and logger are
    // set only after it returns, so anything the constructor does cannot see them.
    ScanPickupDeleteTotePresenter instance = newInstance(interactorProvider.get(), scanOrderListItemMapperProvider.get(), featureFlagProvider.get());
    LifecyclePresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    LifecyclePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
    return instance;
  }

  /**
   * Takes all five providers in the same order as the constructor.
   */
  public static ScanPickupDeleteTotePresenter_Factory create(
      Provider<ScanDeleteToteInteractor> interactorProvider,
      Provider<ScanOrderListItemMapper> scanOrderListItemMapperProvider,
      Provider<FeatureFlagProvider> featureFlagProvider, Provider<Schedulers> schedulersProvider,
      Provider<LoggerContract> loggerProvider) {
    return new ScanPickupDeleteTotePresenter_Factory(interactorProvider, scanOrderListItemMapperProvider, featureFlagProvider, schedulersProvider, loggerProvider);
  }

  /**
   * Builds the presenter with the schedulers and logger still unset; get() hands them over right
   * after this call.
   */
  public static ScanPickupDeleteTotePresenter newInstance(
      ScanDeleteToteInteractor interactor, ScanOrderListItemMapper scanOrderListItemMapper,
      FeatureFlagProvider featureFlagProvider) {
    return new ScanPickupDeleteTotePresenter(interactor, scanOrderListItemMapper, featureFlagProvider);
  }
}
