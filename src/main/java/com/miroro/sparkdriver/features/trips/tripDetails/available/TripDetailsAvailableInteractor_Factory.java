/*
 * Builds TripDetailsAvailableInteractor instances. get() pulls one value from each of five
 * providers and passes them to the constructor through newInstance. The factory holds only
 * providers, so every get() asks each provider again and returns a newly constructed interactor.
 * Any reuse depends on how the factory itself is scoped. newInstance bypasses the providers for
 * callers that already hold all five dependencies.
 */
package com.miroro.sparkdriver.features.trips.tripDetails.available;

import com.miroro.sparkdriver.chaining.repository.trip.ChainingTripRepository;
import com.miroro.sparkdriver.data.offer.OfferRepository;
import com.miroro.sparkdriver.features.driver.DriverInteractor;
import com.miroro.sparkdriver.features.offers.available.analytics.AvailableOffersAnalytics;
import com.miroro.sparkdriver.features.trips.TripUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TripDetailsAvailableInteractor_Factory implements Factory<TripDetailsAvailableInteractor> {
  private final Provider<TripUseCase> tripUseCaseProvider;

  private final Provider<OfferRepository> offerRepositoryProvider;

  private final Provider<DriverInteractor> driverInteractorProvider;

  private final Provider<ChainingTripRepository> chainingTripRepositoryProvider;

  private final Provider<AvailableOffersAnalytics> availableOffersAnalyticsProvider;

  /**
   * Stores the five providers and calls none of them, so building the factory creates no
   * dependencies.
   */
  public TripDetailsAvailableInteractor_Factory(Provider<TripUseCase> tripUseCaseProvider,
      Provider<OfferRepository> offerRepositoryProvider,
      Provider<DriverInteractor> driverInteractorProvider,
      Provider<ChainingTripRepository> chainingTripRepositoryProvider,
      Provider<AvailableOffersAnalytics> availableOffersAnalyticsProvider) {
    this.tripUseCaseProvider = tripUseCaseProvider;
    this.offerRepositoryProvider = offerRepositoryProvider;
    this.driverInteractorProvider = driverInteractorProvider;
    this.chainingTripRepositoryProvider = chainingTripRepositoryProvider;
    this.availableOffersAnalyticsProvider = availableOffersAnalyticsProvider;
  }

  @Override
  public TripDetailsAvailableInteractor get() {
    // Arguments are evaluated left to right, so tripUseCaseProvider is asked first. If a later
    // provider throws, the earlier ones have already been called and no interactor is built.
    return newInstance(tripUseCaseProvider.get(), offerRepositoryProvider.get(), driverInteractorProvider.get(), chainingTripRepositoryProvider.get(), availableOffersAnalyticsProvider.get());
  }

  /**
   * Same result as the constructor. Each of the five Provider parameters has a distinct type
   * argument, so mixing up their order fails to compile.
   */
  public static TripDetailsAvailableInteractor_Factory create(
      Provider<TripUseCase> tripUseCaseProvider, Provider<OfferRepository> offerRepositoryProvider,
      Provider<DriverInteractor> driverInteractorProvider,
      Provider<ChainingTripRepository> chainingTripRepositoryProvider,
      Provider<AvailableOffersAnalytics> availableOffersAnalyticsProvider) {
    return new TripDetailsAvailableInteractor_Factory(tripUseCaseProvider, offerRepositoryProvider, driverInteractorProvider, chainingTripRepositoryProvider, availableOffersAnalyticsProvider);
  }

  /**
   * The parameter named tuc is the TripUseCase. All five values pass to the constructor in the
   * same order, with no null checks here.
   */
  public static TripDetailsAvailableInteractor newInstance(
      TripUseCase tuc, OfferRepository offerRepository, DriverInteractor driverInteractor,
      ChainingTripRepository chainingTripRepository,
      AvailableOffersAnalytics availableOffersAnalytics) {
    return new TripDetailsAvailableInteractor(tuc, offerRepository, driverInteractor, chainingTripRepository, availableOffersAnalytics);
  }
}
