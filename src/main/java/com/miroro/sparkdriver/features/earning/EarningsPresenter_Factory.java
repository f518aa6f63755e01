/*
 * Supplies EarningsPresenter instances to Dagger in two steps. Eight of the ten providers feed the
 * presenter's constructor through newInstance. The other two, schedulers and logger, are written
 * afterwards through LifecyclePresenter_MembersInjector, the same calls
 * EarningsPresenter_MembersInjector makes. The factory keeps no state beyond its providers, so
 * every get() asks all ten anew.
 */
package com.miroro.sparkdriver.features.earning;

import com.miroro.sparkdriver.analytics.ScreenLoadTimeAnalyticsManager;
import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;
import com.miroro.sparkdriver.common.manager.SparkLinkManager;
import com.miroro.sparkdriver.features.boosterOffers.BoosterOfferInteractor;
import com.miroro.sparkdriver.features.disclaimer.DisclaimerMapper;
import com.miroro.sparkdriver.features.disclaimer.wrapper.DisclaimerResourceWrapper;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EarningsPresenter_Factory implements Factory<EarningsPresenter> {
  private final Provider<BoosterOfferInteractor> boosterOfferInteractorProvider;

  private final Provider<EarningsInteractor> interactorProvider;

  private final Provider<FeatureFlagProvider> featureFlagProvider;

  private final Provider<SparkLinkManager> sparkLinkManagerProvider;

  private final Provider<DisclaimerMapper> disclaimerMapperProvider;

  private final Provider<DisclaimerResourceWrapper> disclaimerResourceWrapperProvider;

  private final Provider<ScreenLoadTimeAnalyticsManager> screenLoadTimeAnalyticsManagerProvider;

  private final Provider<DateUtilsWrapper> dateUtilsWrapperProvider;

  private final Provider<Schedulers> schedulersProvider;

  private final Provider<LoggerContract> loggerProvider;

  /**
   * Stores all ten providers without resolving any, including the two used only for field
   * injection.
   */
  public EarningsPresenter_Factory(Provider<BoosterOfferInteractor> boosterOfferInteractorProvider,
      Provider<EarningsInteractor> interactorProvider,
      Provider<FeatureFlagProvider> featureFlagProvider,
      Provider<SparkLinkManager> sparkLinkManagerProvider,
      Provider<DisclaimerMapper> disclaimerMapperProvider,
      Provider<DisclaimerResourceWrapper> disclaimerResourceWrapperProvider,
      Provider<ScreenLoadTimeAnalyticsManager> screenLoadTimeAnalyticsManagerProvider,
      Provider<DateUtilsWrapper> dateUtilsWrapperProvider, Provider<Schedulers> schedulersProvider,
      Provider<LoggerContract> loggerProvider) {
    this.boosterOfferInteractorProvider = boosterOfferInteractorProvider;
    this.interactorProvider = interactorProvider;
    this.featureFlagProvider = featureFlagProvider;
    this.sparkLinkManagerProvider = sparkLinkManagerProvider;
    this.disclaimerMapperProvider = disclaimerMapperProvider;
    this.disclaimerResourceWrapperProvider = disclaimerResourceWrapperProvider;
    this.screenLoadTimeAnalyticsManagerProvider = screenLoadTimeAnalyticsManagerProvider;
    this.dateUtilsWrapperProvider = dateUtilsWrapperProvider;
    this.schedulersProvider = schedulersProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Builds the presenter and then injects it, so code in the presenter's constructor cannot use
   * the schedulers or logger this factory supplies, because they are set only after newInstance
   * returns.
   */
  @Override
  public EarningsPresenter get() {
    EarningsPresenter instance = newInstance(boosterOfferInteractorProvider.get(), interactorProvider.get(), featureFlagProvider.get(), sparkLinkManagerProvider.get(), disclaimerMapperProvider.get(), disclaimerResourceWrapperProvider.get(), screenLoadTimeAnalyticsManagerProvider.get(), dateUtilsWrapperProvider.get());
    // Schedulers are injected before the logger; if the schedulers provider throws, the presenter
    // is discarded and the logger provider is never asked.
    LifecyclePresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    LifecyclePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor, with the two injection-only providers last in the
   * argument list.
   */
  public static EarningsPresenter_Factory create(
      Provider<BoosterOfferInteractor> boosterOfferInteractorProvider,
      Provider<EarningsInteractor> interactorProvider,
      Provider<FeatureFlagProvider> featureFlagProvider,
      Provider<SparkLinkManager> sparkLinkManagerProvider,
      Provider<DisclaimerMapper> disclaimerMapperProvider,
      Provider<DisclaimerResourceWrapper> disclaimerResourceWrapperProvider,
      Provider<ScreenLoadTimeAnalyticsManager> screenLoadTimeAnalyticsManagerProvider,
      Provider<DateUtilsWrapper> dateUtilsWrapperProvider, Provider<Schedulers> schedulersProvider,
      Provider<LoggerContract> loggerProvider) {
    return new EarningsPresenter_Factory(boosterOfferInteractorProvider, interactorProvider, featureFlagProvider, sparkLinkManagerProvider, disclaimerMapperProvider, disclaimerResourceWrapperProvider, screenLoadTimeAnalyticsManagerProvider, dateUtilsWrapperProvider, schedulersProvider, loggerProvider);
  }

  /**
   * Calls only the constructor with eight dependencies, so a presenter built here does not receive
   * schedulers or logger and needs them injected separately, for example through
   * EarningsPresenter_MembersInjector.
   */
  public static EarningsPresenter newInstance(BoosterOfferInteractor boosterOfferInteractor,
      EarningsInteractor interactor, FeatureFlagProvider featureFlagProvider,
      SparkLinkManager sparkLinkManager, DisclaimerMapper disclaimerMapper,
      DisclaimerResourceWrapper disclaimerResourceWrapper,
      ScreenLoadTimeAnalyticsManager screenLoadTimeAnalyticsManager, DateUtilsWrapper dateUtilsWrapper) {
    return new EarningsPresenter(boosterOfferInteractor, interactor, featureFlagProvider, sparkLinkManager, disclaimerMapper, disclaimerResourceWrapper, screenLoadTimeAnalyticsManager, dateUtilsWrapper);
  }
}
