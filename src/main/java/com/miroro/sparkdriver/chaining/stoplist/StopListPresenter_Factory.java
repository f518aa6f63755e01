/*
 * Dagger factory that builds StopListPresenter from eleven providers. Nine of them feed the
 * presenter's constructor through newInstance. The other two, schedulers and logger, are set
 * afterwards through LifecyclePresenter_MembersInjector, so inside get() construction always comes
 * first and member injection second. The constructor only stores providers, and create() is a
 * static wrapper around that same constructor.
 */
package com.miroro.sparkdriver.chaining.stoplist;

import com.miroro.sparkdriver.chaining.analytics.MockLocationAnalyticsManager;
import com.miroro.sparkdriver.chaining.stoplist.mapper.StopListMapper;
import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;
import com.miroro.sparkdriver.features.coldchain.ColdChainInteractor;
import com.miroro.sparkdriver.features.trips.deliveryDetails.summaryFreelancer.DriverCommunicationInteractor;
import com.miroro.sparkdriver.tracking.AppLocationManager;
import com.miroro.sparkdriver.util.LocationUtils;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;
import com.miroro.swift.sortation.trips.latesteta.LatestETAInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StopListPresenter_Factory implements Factory {
  private final Provider<StopListInteractor> interactorProvider;

  private final Provider<LatestETAInteractor> latestETAInteractorProvider;

  private final Provider<StopListMapper> mapperProvider;

  private final Provider<LocationUtils> locationUtilsProvider;

  private final Provider<FeatureFlagProvider> featureFlagProvider;

  private final Provider<MockLocationAnalyticsManager> mockLocationAnalyticsManagerProvider;

  private final Provider<DriverCommunicationInteractor> commsInteractorProvider;

  private final Provider<ColdChainInteractor> coldChainInteractorProvider;

  private final Provider<AppLocationManager> appLocationManagerProvider;

  /**
   * Not passed to the presenter's constructor; only the members injector in get() uses it, after
   * construction.
   */
  private final Provider<Schedulers> schedulersProvider;

  /**
   * Like schedulersProvider, used only after construction, by injectLogger.
   */
  private final Provider<LoggerContract> loggerProvider;

  public StopListPresenter_Factory(Provider<StopListInteractor> interactorProvider,
      Provider<LatestETAInteractor> latestETAInteractorProvider, Provider<StopListMapper> mapperProvider,
      Provider<LocationUtils> locationUtilsProvider, Provider<FeatureFlagProvider> featureFlagProvider,
      Provider<MockLocationAnalyticsManager> mockLocationAnalyticsManagerProvider,
      Provider<DriverCommunicationInteractor> commsInteractorProvider,
      Provider<ColdChainInteractor> coldChainInteractorProvider,
      Provider<AppLocationManager> appLocationManagerProvider, Provider<Schedulers> schedulersProvider,
      Provider<LoggerContract> loggerProvider) {
    this.interactorProvider = interactorProvider;
    this.latestETAInteractorProvider = latestETAInteractorProvider;
    this.mapperProvider = mapperProvider;
    this.locationUtilsProvider = locationUtilsProvider;
    this.featureFlagProvider = featureFlagProvider;
    this.mockLocationAnalyticsManagerProvider = mockLocationAnalyticsManagerProvider;
    this.commsInteractorProvider = commsInteractorProvider;
    this.coldChainInteractorProvider = coldChainInteractorProvider;
    this.appLocationManagerProvider = appLocationManagerProvider;
    this.schedulersProvider = schedulersProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public StopListPresenter get() {
    // Each of the nine constructor providers is asked once per get(), in the order the constructor
    // declares its parameters, and a second get() asks them all again.
    StopListPresenter instance = newInstance(interactorProvider.get(), latestETAInteractorProvider.get(), mapperProvider.get(), locationUtilsProvider.get(), featureFlagProvider.get(), mockLocationAnalyticsManagerProvider.get(), commsInteractorProvider.get(), coldChainInteractorProvider.get(), appLocationManagerProvider.get());
    // Runs after construction, so the presenter's constructor cannot depend on schedulers or
    // logger being set. Schedulers are assigned before the logger.
    LifecyclePresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    LifecyclePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
    // Returned only after both injections have completed.
    return instance;
  }

  public static StopListPresenter_Factory create(
      Provider<StopListInteractor> interactorProvider,
      Provider<LatestETAInteractor> latestETAInteractorProvider,
      Provider<StopListMapper> mapperProvider, Provider<LocationUtils> locationUtilsProvider,
      Provider<FeatureFlagProvider> featureFlagProvider,
      Provider<MockLocationAnalyticsManager> mockLocationAnalyticsManagerProvider,
      Provider<DriverCommunicationInteractor> commsInteractorProvider,
      Provider<ColdChainInteractor> coldChainInteractorProvider,
      Provider<AppLocationManager> appLocationManagerProvider, Provider<Schedulers> schedulersProvider,
      Provider<LoggerContract> loggerProvider) {
    // Accepts all eleven providers, including the two used only for member injection, and passes
    // them on unchanged.
    return new StopListPresenter_Factory(interactorProvider, latestETAInteractorProvider, mapperProvider, locationUtilsProvider, featureFlagProvider, mockLocationAnalyticsManagerProvider, commsInteractorProvider, coldChainInteractorProvider, appLocationManagerProvider, schedulersProvider, loggerProvider);
  }

  /**
   * Takes only the nine constructor arguments, so a presenter built through this method alone has
   * neither schedulers nor logger injected; get() adds both afterwards.
   */
  public static StopListPresenter newInstance(StopListInteractor interactor,
      LatestETAInteractor latestETAInteractor, StopListMapper mapper, LocationUtils locationUtils,
      FeatureFlagProvider featureFlagProvider,
      MockLocationAnalyticsManager mockLocationAnalyticsManager,
      DriverCommunicationInteractor commsInteractor, ColdChainInteractor coldChainInteractor,
      AppLocationManager appLocationManager) {
    return new StopListPresenter(interactor, latestETAInteractor, mapper, locationUtils, featureFlagProvider, mockLocationAnalyticsManager, commsInteractor, coldChainInteractor, appLocationManager);
  }
}
