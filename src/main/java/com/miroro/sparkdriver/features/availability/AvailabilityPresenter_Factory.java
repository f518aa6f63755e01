/*
 * Creates AvailabilityPresenter objects in two phases. First, five providers feed the constructor
 * through newInstance. Then the schedulers and logger are set as fields through the
 * LifecyclePresenter injector. The seven providers are stored at construction and resolved only
 * when get() runs. Because newInstance skips the field phase, a presenter built through it alone
 * has no schedulers or logger until AvailabilityPresenter_MembersInjector or an equivalent call
 * fills them.
 */
package com.miroro.sparkdriver.features.availability;

import com.miroro.sparkdriver.analytics.BoosterOffersAnalyticsManager;
import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;
import com.miroro.sparkdriver.features.availability.busyHour.BusyHoursInteractor;
import com.miroro.sparkdriver.features.boosterOffers.BoosterOfferInteractor;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AvailabilityPresenter_Factory implements Factory {
  private final Provider<AvailabilityInteractor> interactorProvider;

  private final Provider<BoosterOfferInteractor> boosterOfferInteractorProvider;

  private final Provider<BusyHoursInteractor> busyHoursInteractorProvider;

  private final Provider<FeatureFlagProvider> featureFlagProvider;

  private final Provider<BoosterOffersAnalyticsManager> boosterOffersAnalyticsManagerProvider;

  /**
   * Refers to the app's own util Schedulers type, written out with its full package name.
   */
  private final Provider<com.miroro.sparkdriver.util.Schedulers> schedulersProvider;

  private final Provider<LoggerContract> loggerProvider;

  public AvailabilityPresenter_Factory(
      Provider<AvailabilityInteractor> interactorProvider,
      Provider<BoosterOfferInteractor> boosterOfferInteractorProvider,
      Provider<BusyHoursInteractor> busyHoursInteractorProvider,
      Provider<FeatureFlagProvider> featureFlagProvider,
      Provider<BoosterOffersAnalyticsManager> boosterOffersAnalyticsManagerProvider,
      Provider<com.miroro.sparkdriver.util.Schedulers> schedulersProvider,
      Provider<LoggerContract> loggerProvider) {
    this.interactorProvider = interactorProvider;
    this.boosterOfferInteractorProvider = boosterOfferInteractorProvider;
    this.busyHoursInteractorProvider = busyHoursInteractorProvider;
    this.featureFlagProvider = featureFlagProvider;
    this.boosterOffersAnalyticsManagerProvider = boosterOffersAnalyticsManagerProvider;
    this.schedulersProvider = schedulersProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * The presenter must exist before its inherited fields can be set. So the constructor
   * dependencies are resolved and used first, then the schedulers, then the logger, and each call
   * yields a new presenter.
   */
  @Override
  public AvailabilityPresenter get() {
    AvailabilityPresenter instance = newInstance(interactorProvider.get(), boosterOfferInteractorProvider.get(), busyHoursInteractorProvider.get(), featureFlagProvider.get(), boosterOffersAnalyticsManagerProvider.get());
    // These two fields belong to the LifecyclePresenter base, so they are set through its injector
    // instead of the constructor.
    LifecyclePresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    LifecyclePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
    return instance;
  }

  public static AvailabilityPresenter_Factory create(
      Provider<AvailabilityInteractor> interactorProvider,
      Provider<BoosterOfferInteractor> boosterOfferInteractorProvider,
      Provider<BusyHoursInteractor> busyHoursInteractorProvider,
      Provider<FeatureFlagProvider> featureFlagProvider,
      Provider<BoosterOffersAnalyticsManager> boosterOffersAnalyticsManagerProvider,
      Provider<com.miroro.sparkdriver.util.Schedulers> schedulersProvider,
      Provider<LoggerContract> loggerProvider) {
    return new AvailabilityPresenter_Factory(interactorProvider, boosterOfferInteractorProvider, busyHoursInteractorProvider, featureFlagProvider, boosterOffersAnalyticsManagerProvider, schedulersProvider, loggerProvider);
  }

  /**
   * Constructor-only path: the returned presenter has no schedulers or logger yet, and callers
   * must inject them the way get() does.
   */
  public static AvailabilityPresenter newInstance(AvailabilityInteractor interactor,
      BoosterOfferInteractor boosterOfferInteractor, BusyHoursInteractor busyHoursInteractor,
      FeatureFlagProvider featureFlagProvider,
      BoosterOffersAnalyticsManager boosterOffersAnalyticsManager) {
    return new AvailabilityPresenter(interactor, boosterOfferInteractor, busyHoursInteractor, featureFlagProvider, boosterOffersAnalyticsManager);
  }
}
