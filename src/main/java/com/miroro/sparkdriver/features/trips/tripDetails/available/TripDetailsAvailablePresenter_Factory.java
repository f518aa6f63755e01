/*
 * Builds a TripDetailsAvailablePresenter in two phases. Ten dependencies go through the
 * constructor. Then Schedulers and LoggerContract are written into the presenter through
 * LifecyclePresenter_MembersInjector. get() performs both phases, while newInstance performs only
 * the first and leaves those two fields as the constructor left them. All twelve providers are
 * stored at construction, and each is asked once per get() call, so every call builds a new
 * presenter.
 */
package com.miroro.sparkdriver.features.trips.tripDetails.available;

import com.miroro.sparkdriver.analytics.TripAnalyticsManager;
import com.miroro.sparkdriver.chaining.tripdetails.TripDetailsChainingMapper;
import com.miroro.sparkdriver.chaining.tripdetails.TripDetailsListMapper;
import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;
import com.miroro.sparkdriver.common.manager.SparkLinkManager;
import com.miroro.sparkdriver.comms.CommsManager;
import com.miroro.sparkdriver.features.disclaimer.DisclaimerMapper;
import com.miroro.sparkdriver.features.offers.available.ChainAvailableOffersInteractor;
import com.miroro.sparkdriver.util.DeviceUtil;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TripDetailsAvailablePresenter_Factory implements Factory<TripDetailsAvailablePresenter> {
  private final Provider<TripDetailsAvailableInteractor> interactorProvider;

  private final Provider<ChainAvailableOffersInteractor> chainAvailableOffersInteractorProvider;

  /**
   * This field is a Provider whose get() yields the FeatureFlagProvider handed to the presenter's
   * constructor. The field itself is never passed on.
   */
  private final Provider<FeatureFlagProvider> featureFlagProvider;

  private final Provider<TripAnalyticsManager> tripAnalyticsManagerProvider;

  private final Provider<TripDetailsListMapper> tripDetailsListMapperProvider;

  private final Provider<TripDetailsChainingMapper> tripDetailsChainingMapperProvider;

  private final Provider<DisclaimerMapper> disclaimerMapperProvider;

  private final Provider<SparkLinkManager> sparkLinkManagerProvider;

  private final Provider<CommsManager> commsManagerProvider;

  private final Provider<DeviceUtil> deviceUtilProvider;

  /**
   * Unlike the ten providers above, this one and loggerProvider do not feed the constructor. They
   * feed the field injection that runs after it in get().
   */
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<LoggerContract> loggerProvider;

  /**
   * Only stores the twelve providers; none is called until get().
   */
  public TripDetailsAvailablePresenter_Factory(
      Provider<TripDetailsAvailableInteractor> interactorProvider,
      Provider<ChainAvailableOffersInteractor> chainAvailableOffersInteractorProvider,
      Provider<FeatureFlagProvider> featureFlagProvider,
      Provider<TripAnalyticsManager> tripAnalyticsManagerProvider,
      Provider<TripDetailsListMapper> tripDetailsListMapperProvider,
      Provider<TripDetailsChainingMapper> tripDetailsChainingMapperProvider,
      Provider<DisclaimerMapper> disclaimerMapperProvider,
      Provider<SparkLinkManager> sparkLinkManagerProvider,
      Provider<CommsManager> commsManagerProvider, Provider<DeviceUtil> deviceUtilProvider,
      Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
    this.interactorProvider = interactorProvider;
    this.chainAvailableOffersInteractorProvider = chainAvailableOffersInteractorProvider;
    this.featureFlagProvider = featureFlagProvider;
    this.tripAnalyticsManagerProvider = tripAnalyticsManagerProvider;
    this.tripDetailsListMapperProvider = tripDetailsListMapperProvider;
    this.tripDetailsChainingMapperProvider = tripDetailsChainingMapperProvider;
    this.disclaimerMapperProvider = disclaimerMapperProvider;
    this.sparkLinkManagerProvider = sparkLinkManagerProvider;
    this.commsManagerProvider = commsManagerProvider;
    this.deviceUtilProvider = deviceUtilProvider;
    this.schedulersProvider = schedulersProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public TripDetailsAvailablePresenter get() {
    // The ten provider calls run left to right, from interactorProvider to deviceUtilProvider.
    // Schedulers and logger are fetched only after the presenter exists.
    TripDetailsAvailablePresenter instance = newInstance(interactorProvider.get(), chainAvailableOffersInteractorProvider.get(), featureFlagProvider.get(), tripAnalyticsManagerProvider.get(), tripDetailsListMapperProvider.get(), tripDetailsChainingMapperProvider.get(), disclaimerMapperProvider.get(), sparkLinkManagerProvider.get(), commsManagerProvider.get(), deviceUtilProvider.get());
    // Injection runs after construction, so the presenter's constructor runs before this factory
    // has set schedulers or logger.
    LifecyclePresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    LifecyclePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
    // Only a presenter with all twelve dependencies applied is returned. If any provider throws,
    // no presenter reaches the caller.
    return instance;
  }

  /**
   * Takes the same twelve providers in the same order as the constructor, for code that needs a
   * Factory rather than a ready presenter.
   */
  public static TripDetailsAvailablePresenter_Factory create(
      Provider<TripDetailsAvailableInteractor> interactorProvider,
      Provider<ChainAvailableOffersInteractor> chainAvailableOffersInteractorProvider,
      Provider<FeatureFlagProvider> featureFlagProvider,
      Provider<TripAnalyticsManager> tripAnalyticsManagerProvider,
      Provider<TripDetailsListMapper> tripDetailsListMapperProvider,
      Provider<TripDetailsChainingMapper> tripDetailsChainingMapperProvider,
      Provider<DisclaimerMapper> disclaimerMapperProvider,
      Provider<SparkLinkManager> sparkLinkManagerProvider,
      Provider<CommsManager> commsManagerProvider, Provider<DeviceUtil> deviceUtilProvider,
      Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
    return new TripDetailsAvailablePresenter_Factory(interactorProvider, chainAvailableOffersInteractorProvider, featureFlagProvider, tripAnalyticsManagerProvider, tripDetailsListMapperProvider, tripDetailsChainingMapperProvider, disclaimerMapperProvider, sparkLinkManagerProvider, commsManagerProvider, deviceUtilProvider, schedulersProvider, loggerProvider);
  }

  /**
   * Takes only the ten constructor dependencies; the schedulers and logger set in get() are not
   * part of this path.
   */
  public static TripDetailsAvailablePresenter newInstance(
      TripDetailsAvailableInteractor interactor,
      ChainAvailableOffersInteractor chainAvailableOffersInteractor,
      FeatureFlagProvider featureFlagProvider, TripAnalyticsManager tripAnalyticsManager,
      TripDetailsListMapper tripDetailsListMapper,
      TripDetailsChainingMapper tripDetailsChainingMapper, DisclaimerMapper disclaimerMapper,
      SparkLinkManager sparkLinkManager, CommsManager commsManager, DeviceUtil deviceUtil) {
    return new TripDetailsAvailablePresenter(interactor, chainAvailableOffersInteractor, featureFlagProvider, tripAnalyticsManager, tripDetailsListMapper, tripDetailsChainingMapper, disclaimerMapper, sparkLinkManager, commsManager, deviceUtil);
  }
}
