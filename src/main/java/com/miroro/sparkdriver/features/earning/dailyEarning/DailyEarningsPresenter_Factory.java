/*
 * Creates DailyEarningsPresenter objects for Dagger in two stages. First, five dependencies go
 * through the constructor via newInstance: the daily earning interactor, feature flag provider,
 * disclaimer mapper, link manager and disclaimer resource wrapper. Then schedulers and the logger
 * are written into fields the presenter inherits from LifecyclePresenter. The second stage repeats
 * what DailyEarningsPresenter_MembersInjector does, so any change to the base class's injected
 * fields affects both.
 */
package com.miroro.sparkdriver.features.earning.dailyEarning;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;
import com.miroro.sparkdriver.common.manager.SparkLinkManager;
import com.miroro.sparkdriver.features.disclaimer.DisclaimerMapper;
import com.miroro.sparkdriver.features.disclaimer.wrapper.DisclaimerResourceWrapper;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyEarningsPresenter_Factory implements Factory<DailyEarningsPresenter> {
  private final Provider<DailyEarningInteractor> interactorProvider;

  private final Provider<FeatureFlagProvider> featureFlagProvider;

  private final Provider<DisclaimerMapper> disclaimerMapperProvider;

  private final Provider<SparkLinkManager> sparkLinkManagerProvider;

  private final Provider<DisclaimerResourceWrapper> disclaimerResourceWrapperProvider;

  private final Provider<Schedulers> schedulersProvider;

  private final Provider<LoggerContract> loggerProvider;

  public DailyEarningsPresenter_Factory(Provider<DailyEarningInteractor> interactorProvider,
      Provider<FeatureFlagProvider> featureFlagProvider,
      Provider<DisclaimerMapper> disclaimerMapperProvider,
      Provider<SparkLinkManager> sparkLinkManagerProvider,
      Provider<DisclaimerResourceWrapper> disclaimerResourceWrapperProvider,
      Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
    this.interactorProvider = interactorProvider;
    this.featureFlagProvider = featureFlagProvider;
    this.disclaimerMapperProvider = disclaimerMapperProvider;
    this.sparkLinkManagerProvider = sparkLinkManagerProvider;
    this.disclaimerResourceWrapperProvider = disclaimerResourceWrapperProvider;
    this.schedulersProvider = schedulersProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public DailyEarningsPresenter get() {
    // Constructor arguments are supplied first. The presenter's constructor therefore runs before
    // schedulers and logger are set, and must not rely on them.
    DailyEarningsPresenter instance = newInstance(interactorProvider.get(), featureFlagProvider.get(), disclaimerMapperProvider.get(), sparkLinkManagerProvider.get(), disclaimerResourceWrapperProvider.get());
    // Schedulers are injected before the logger, the same order the presenter's members injector
    // uses.
    LifecyclePresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    LifecyclePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
    // Each call returns a newly constructed presenter with all seven dependencies in place.
    return instance;
  }

  /**
   * Static counterpart of the constructor, taking the seven providers in the same order.
   */
  public static DailyEarningsPresenter_Factory create(
      Provider<DailyEarningInteractor> interactorProvider,
      Provider<FeatureFlagProvider> featureFlagProvider,
      Provider<DisclaimerMapper> disclaimerMapperProvider,
      Provider<SparkLinkManager> sparkLinkManagerProvider,
      Provider<DisclaimerResourceWrapper> disclaimerResourceWrapperProvider,
      Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
    return new DailyEarningsPresenter_Factory(interactorProvider, featureFlagProvider, disclaimerMapperProvider, sparkLinkManagerProvider, disclaimerResourceWrapperProvider, schedulersProvider, loggerProvider);
  }

  /**
   * Builds the presenter with its constructor dependencies only. A caller who uses this directly
   * must inject schedulers and logger itself, as get does.
   */
  public static DailyEarningsPresenter newInstance(DailyEarningInteractor interactor,
      FeatureFlagProvider featureFlagProvider, DisclaimerMapper disclaimerMapper,
      SparkLinkManager sparkLinkManager,
      DisclaimerResourceWrapper disclaimerResourceWrapper) {
    return new DailyEarningsPresenter(interactor, featureFlagProvider, disclaimerMapper, sparkLinkManager, disclaimerResourceWrapper);
  }
}
