/*
 * Builds HomeTripsPresenter instances for Dagger from 24 javax.inject Providers. The factory
 * constructor, or the static create that calls it, only stores the providers; get then pulls one
 * value from each, passes 22 of them to the presenter constructor through newInstance, and
 * afterwards injects the schedulers and logger through LifecyclePresenter_MembersInjector. Because
 * those two are set only after the constructor returns, the presenter's constructor cannot see
 * them. All arguments are positional, so the parameter order of the constructor, create,
 * newInstance and the HomeTripsPresenter constructor has to stay in step.
 */
package com.miroro.sparkdriver.features.home;

import com.miroro.sparkdriver.analytics.PostPickupCancellationAnalytics;
import com.miroro.sparkdriver.analytics.PrePickupCancellationAnalytics;
import com.miroro.sparkdriver.analytics.TripAnalyticsManager;
import com.miroro.sparkdriver.analytics.TripLiteAnalyticsManager;
import com.miroro.sparkdriver.chaining.home.TripCardMapper;
import com.miroro.sparkdriver.chaining.prePickupCancel.mapper.PrePickupOrderCancelMapper;
import com.miroro.sparkdriver.chaining.prePickupCancel.wrapper.PrepPickupCancellationResourceWrapper;
import com.miroro.sparkdriver.chaining.repository.trip.interactor.CurrentChainTripInteractor;
import com.miroro.sparkdriver.chaining.tripdetails.StartTripInteractor;
import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;
import com.miroro.sparkdriver.features.appRating.AppRatingInteractor;
import com.miroro.sparkdriver.features.boosterOffers.BoosterOfferInteractor;
import com.miroro.sparkdriver.features.coldchain.ColdChainInteractor;
import com.miroro.sparkdriver.features.coldchain.analytics.ColdChainAnalyticsManager;
import com.miroro.sparkdriver.features.healthcare.HealthInsuranceInteractor;
import com.miroro.sparkdriver.features.home.wrapper.HomeTripsResourceWrapper;
import com.miroro.sparkdriver.features.idVerification.common.DriverInquiryDataManager;
import com.miroro.sparkdriver.features.idVerification.common.IdFlowProvider;
import com.miroro.sparkdriver.features.notification.PushNotificationInteractor;
import com.miroro.sparkdriver.util.LocationUtils;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;
import com.miroro.sparkdriver.wrapper.ResourceWrapper;

import javax.inject.Provider;

/**
 * Dagger calls get whenever it needs a HomeTripsPresenter; this class holds no presenter itself,
 * so any scoping or reuse is decided outside it.
 */
public final class HomeTripsPresenter_Factory implements dagger.internal.Factory<HomeTripsPresenter> {
  /**
   * Fields are not declared in argument order; each holds a Provider whose get is called once per
   * call to this factory's get.
   */
  private final Provider<AppRatingInteractor> appRatingInteractorProvider;

  private final Provider<BoosterOfferInteractor> boosterOfferInteractorProvider;

  private final Provider<ColdChainAnalyticsManager> coldChainAnalyticsManagerProvider;

  private final Provider<ColdChainInteractor> coldChainInteractorProvider;

  private final Provider<CurrentChainTripInteractor> currentChainTripInteractorProvider;

  /**
   * A Provider of FeatureFlagProvider: its get returns the flag provider object itself, so the
   * single Provider suffix in the name does not mean a nested Provider.
   */
  private final Provider<FeatureFlagProvider> featureFlagProvider;

  private final Provider<HealthInsuranceInteractor> healthInsuranceInteractorProvider;

  private final Provider<HomeTripsResourceWrapper> homeTripsResourceWrapperProvider;

  /**
   * Named like featureFlagProvider: its get yields the IdFlowProvider instance that the presenter
   * receives.
   */
  private final Provider<IdFlowProvider> idFlowProvider;

  /**
   * Supplies the DriverInquiryDataManager that newInstance receives as inquiryDataManager.
   */
  private final Provider<DriverInquiryDataManager> inquiryDataManagerProvider;

  /**
   * Provider for the presenter's main interactor, which newInstance takes as its first argument.
   */
  private final Provider<HomeTripsInteractor> interactorProvider;

  private final Provider<LocationUtils> locationUtilsProvider;

  /**
   * Like schedulersProvider, feeds member injection after construction rather than the
   * constructor.
   */
  private final Provider<LoggerContract> loggerProvider;

  private final Provider<PostPickupCancellationAnalytics> postPickupCancellationAnalyticsProvider;

  private final Provider<PrePickupCancellationAnalytics> prePickupCancellationAnalyticsProvider;

  private final Provider<PrepPickupCancellationResourceWrapper> prepPickupCancellationResourceWrapperProvider;

  private final Provider<PrePickupOrderCancelMapper> prePickupOrderCancelMapperProvider;

  private final Provider<PushNotificationInteractor> pushNotificationInteractorProvider;

  /**
   * The general ResourceWrapper, kept apart from the HomeTrips and pre-pickup cancellation
   * wrappers; each goes to its own argument position.
   */
  private final Provider<ResourceWrapper> resourceWrapperProvider;

  /**
   * Not passed to newInstance; used only in get, after the presenter exists, for member injection.
   */
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<StartTripInteractor> startTripInteractorProvider;

  private final Provider<TripAnalyticsManager> tripAnalyticsManagerProvider;

  private final Provider<TripCardMapper> tripCardMapperProvider;

  private final Provider<TripLiteAnalyticsManager> tripLiteAnalyticsManagerProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is created until get runs;
   * create forwards to this constructor in the same parameter order.
   */
  public HomeTripsPresenter_Factory(Provider<HomeTripsInteractor> interactor,
      Provider<FeatureFlagProvider> featureFlagProvider,
      Provider<TripAnalyticsManager> tripAnalyticsManagerProvider,
      Provider<TripLiteAnalyticsManager> tripLiteAnalyticsManagerProvider,
      Provider<PostPickupCancellationAnalytics> postPickupCancellationAnalyticsProvider,
      Provider<BoosterOfferInteractor> boosterOfferInteractorProvider,
      Provider<HealthInsuranceInteractor> healthInsuranceInteractorProvider,
      Provider<DriverInquiryDataManager> inquiryDataManagerProvider,
      Provider<IdFlowProvider> idFlowProvider,
      Provider<ColdChainInteractor> coldChainInteractorProvider,
      Provider<AppRatingInteractor> appRatingInteractorProvider,
      Provider<ResourceWrapper> resourceWrapperProvider,
      Provider<TripCardMapper> tripCardMapperProvider,
      Provider<ColdChainAnalyticsManager> coldChainAnalyticsManagerProvider,
      Provider<LocationUtils> locationUtilsProvider,
      Provider<HomeTripsResourceWrapper> homeTripsResourceWrapperProvider,
      Provider<PrePickupOrderCancelMapper> prePickupOrderCancelMapperProvider,
      Provider<PrePickupCancellationAnalytics> prePickupCancellationAnalyticsProvider,
      Provider<PrepPickupCancellationResourceWrapper> prepPickupCancellationResourceWrapperProvider,
      Provider<CurrentChainTripInteractor> currentChainTripInteractorProvider,
      Provider<StartTripInteractor> startTripInteractorProvider,
      Provider<PushNotificationInteractor> pushNotificationInteractorProvider,
      Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
    // The parameter interactor is stored as interactorProvider; every other field takes its
    // parameter's name.
    this.interactorProvider = interactor;
    this.featureFlagProvider = featureFlagProvider;
    this.tripAnalyticsManagerProvider = tripAnalyticsManagerProvider;
    this.tripLiteAnalyticsManagerProvider = tripLiteAnalyticsManagerProvider;
    this.postPickupCancellationAnalyticsProvider = postPickupCancellationAnalyticsProvider;
    this.boosterOfferInteractorProvider = boosterOfferInteractorProvider;
    this.healthInsuranceInteractorProvider = healthInsuranceInteractorProvider;
    this.inquiryDataManagerProvider = inquiryDataManagerProvider;
    this.idFlowProvider = idFlowProvider;
    this.coldChainInteractorProvider = coldChainInteractorProvider;
    this.appRatingInteractorProvider = appRatingInteractorProvider;
    this.resourceWrapperProvider = resourceWrapperProvider;
    this.tripCardMapperProvider = tripCardMapperProvider;
    this.coldChainAnalyticsManagerProvider = coldChainAnalyticsManagerProvider;
    this.locationUtilsProvider = locationUtilsProvider;
    this.homeTripsResourceWrapperProvider = homeTripsResourceWrapperProvider;
    this.prePickupOrderCancelMapperProvider = prePickupOrderCancelMapperProvider;
    this.prePickupCancellationAnalyticsProvider = prePickupCancellationAnalyticsProvider;
    this.prepPickupCancellationResourceWrapperProvider = prepPickupCancellationResourceWrapperProvider;
    this.currentChainTripInteractorProvider = currentChainTripInteractorProvider;
    this.startTripInteractorProvider = startTripInteractorProvider;
    this.pushNotificationInteractorProvider = pushNotificationInteractorProvider;
    this.schedulersProvider = schedulersProvider;
    // By this point all 24 final fields are set and the factory's references never change.
    this.loggerProvider = loggerProvider;
  }

  @Override
  public HomeTripsPresenter get() {
    // Calls get on the 22 constructor providers in argument order; every call to this method does
    // so again, so each call returns a new presenter, and unscoped providers also give it fresh
    // dependencies.
    HomeTripsPresenter result = newInstance(this.interactorProvider.get(), this.featureFlagProvider.get(), this.tripAnalyticsManagerProvider.get(), this.tripLiteAnalyticsManagerProvider.get(), this.postPickupCancellationAnalyticsProvider.get(), this.boosterOfferInteractorProvider.get(), this.healthInsuranceInteractorProvider.get(), this.inquiryDataManagerProvider.get(), this.idFlowProvider.get(), this.coldChainInteractorProvider.get(), this.appRatingInteractorProvider.get(), this.resourceWrapperProvider.get(), this.tripCardMapperProvider.get(), this.coldChainAnalyticsManagerProvider.get(), this.locationUtilsProvider.get(), this.homeTripsResourceWrapperProvider.get(), this.prePickupOrderCancelMapperProvider.get(), this.prePickupCancellationAnalyticsProvider.get(), this.prepPickupCancellationResourceWrapperProvider.get(), this.currentChainTripInteractorProvider.get(), this.startTripInteractorProvider.get(), this.pushNotificationInteractorProvider.get());
    // Runs on the finished presenter: schedulers are injected first, then logger, each provider
    // being called once per get.
    LifecyclePresenter_MembersInjector.injectSchedulers(result, this.schedulersProvider.get());
    LifecyclePresenter_MembersInjector.injectLogger(result, this.loggerProvider.get());
    // The returned presenter has both its constructor dependencies and its two injected members
    // set.
    return result;
  }

  /**
   * Static entry point with the same parameter list and order as the constructor, to which it
   * forwards each provider unchanged.
   */
  public static HomeTripsPresenter_Factory create(Provider<HomeTripsInteractor> interactor,
      Provider<FeatureFlagProvider> featureFlagProvider,
      Provider<TripAnalyticsManager> tripAnalyticsManagerProvider,
      Provider<TripLiteAnalyticsManager> tripLiteAnalyticsManagerProvider,
      Provider<PostPickupCancellationAnalytics> postPickupCancellationAnalyticsProvider,
      Provider<BoosterOfferInteractor> boosterOfferInteractorProvider,
      Provider<HealthInsuranceInteractor> healthInsuranceInteractorProvider,
      Provider<DriverInquiryDataManager> inquiryDataManagerProvider,
      Provider<IdFlowProvider> idFlowProvider,
      Provider<ColdChainInteractor> coldChainInteractorProvider,
      Provider<AppRatingInteractor> appRatingInteractorProvider,
      Provider<ResourceWrapper> resourceWrapperProvider,
      Provider<TripCardMapper> tripCardMapperProvider,
      Provider<ColdChainAnalyticsManager> coldChainAnalyticsManagerProvider,
      Provider<LocationUtils> locationUtilsProvider,
      Provider<HomeTripsResourceWrapper> homeTripsResourceWrapperProvider,
      Provider<PrePickupOrderCancelMapper> prePickupOrderCancelMapperProvider,
      Provider<PrePickupCancellationAnalytics> prePickupCancellationAnalyticsProvider,
      Provider<PrepPickupCancellationResourceWrapper> prepPickupCancellationResourceWrapperProvider,
      Provider<CurrentChainTripInteractor> currentChainTripInteractorProvider,
      Provider<StartTripInteractor> startTripInteractorProvider,
      Provider<PushNotificationInteractor> pushNotificationInteractorProvider,
      Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
    return new HomeTripsPresenter_Factory(interactor, featureFlagProvider, tripAnalyticsManagerProvider, tripLiteAnalyticsManagerProvider, postPickupCancellationAnalyticsProvider, boosterOfferInteractorProvider, healthInsuranceInteractorProvider, inquiryDataManagerProvider, idFlowProvider, coldChainInteractorProvider, appRatingInteractorProvider, resourceWrapperProvider, tripCardMapperProvider, coldChainAnalyticsManagerProvider, locationUtilsProvider, homeTripsResourceWrapperProvider, prePickupOrderCancelMapperProvider, prePickupCancellationAnalyticsProvider, prepPickupCancellationResourceWrapperProvider, currentChainTripInteractorProvider, startTripInteractorProvider, pushNotificationInteractorProvider, schedulersProvider, loggerProvider);
  }

  /**
   * Builds a presenter from ready instances without member injection, so a direct caller gets one
   * whose schedulers and logger have not been injected; get adds them only after this returns.
   */
  public static HomeTripsPresenter newInstance(HomeTripsInteractor interactor,
      FeatureFlagProvider featureFlagProvider, TripAnalyticsManager tripAnalyticsManager,
      TripLiteAnalyticsManager tripLiteAnalyticsManager,
      PostPickupCancellationAnalytics postPickupCancellationAnalytics,
      BoosterOfferInteractor boosterOfferInteractor,
      HealthInsuranceInteractor healthInsuranceInteractor,
      DriverInquiryDataManager inquiryDataManager, IdFlowProvider idFlowProvider,
      ColdChainInteractor coldChainInteractor, AppRatingInteractor appRatingInteractor,
      ResourceWrapper resourceWrapper, TripCardMapper tripCardMapper,
      ColdChainAnalyticsManager coldChainAnalyticsManager, LocationUtils locationUtils,
      HomeTripsResourceWrapper homeTripsResourceWrapper,
      PrePickupOrderCancelMapper prePickupOrderCancelMapper,
      PrePickupCancellationAnalytics prePickupCancellationAnalytics,
      PrepPickupCancellationResourceWrapper prepPickupCancellationResourceWrapper,
      CurrentChainTripInteractor currentChainTripInteractor, StartTripInteractor startTripInteractor,
      PushNotificationInteractor pushNotificationInteractor) {
    // The 22 arguments go to HomeTripsPresenter in exactly this order, so any change to the
    // presenter's constructor order has to be mirrored here and in get.
    return new HomeTripsPresenter(interactor, featureFlagProvider, tripAnalyticsManager, tripLiteAnalyticsManager, postPickupCancellationAnalytics, boosterOfferInteractor, healthInsuranceInteractor, inquiryDataManager, idFlowProvider, coldChainInteractor, appRatingInteractor, resourceWrapper, tripCardMapper, coldChainAnalyticsManager, locationUtils, homeTripsResourceWrapper, prePickupOrderCancelMapper, prePickupCancellationAnalytics, prepPickupCancellationResourceWrapper, currentChainTripInteractor, startTripInteractor, pushNotificationInteractor);
  }
}
