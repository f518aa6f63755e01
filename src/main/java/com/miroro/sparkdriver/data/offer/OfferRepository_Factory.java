/*
 * Supplies OfferRepository objects to Dagger. The five providers given to the constructor or to
 * create are kept, and each get reads one value from every provider in constructor order. Those
 * values go to newInstance, which calls the OfferRepository constructor, so a new repository is
 * built on every get.
 */
package com.miroro.sparkdriver.data.offer;

import com.miroro.sparkdriver.analytics.OfferAnalyticsManager;
import com.miroro.sparkdriver.analytics.TripLiteAnalyticsManager;
import com.miroro.sparkdriver.features.offers.available.analytics.AvailableOffersAnalytics;
import com.miroro.sparkdriver.rest.OrchestratorApiService;
import com.miroro.sparkdriver.security.PXManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfferRepository_Factory implements Factory {
  private final Provider<OrchestratorApiService> orchestratorApiServiceProvider;

  private final Provider<OfferAnalyticsManager> offerAnalyticsManagerProvider;

  private final Provider<AvailableOffersAnalytics> availableOffersAnalyticsProvider;

  private final Provider<TripLiteAnalyticsManager> tripLiteAnalyticsManagerProvider;

  private final Provider<PXManager> pxManagerProvider;

  public OfferRepository_Factory(Provider<OrchestratorApiService> orchestratorApiServiceProvider,
      Provider<OfferAnalyticsManager> offerAnalyticsManagerProvider,
      Provider<AvailableOffersAnalytics> availableOffersAnalyticsProvider,
      Provider<TripLiteAnalyticsManager> tripLiteAnalyticsManagerProvider,
      Provider<PXManager> pxManagerProvider) {
    this.orchestratorApiServiceProvider = orchestratorApiServiceProvider;
    this.offerAnalyticsManagerProvider = offerAnalyticsManagerProvider;
    this.availableOffersAnalyticsProvider = availableOffersAnalyticsProvider;
    this.tripLiteAnalyticsManagerProvider = tripLiteAnalyticsManagerProvider;
    this.pxManagerProvider = pxManagerProvider;
  }

  @Override
  public OfferRepository get() {
    // The providers are asked on each call, so whether the orchestrator service, the analytics
    // managers and PXManager are shared between repositories depends on how each provider is
    // scoped, not on this factory.
    return newInstance(orchestratorApiServiceProvider.get(), offerAnalyticsManagerProvider.get(), availableOffersAnalyticsProvider.get(), tripLiteAnalyticsManagerProvider.get(), pxManagerProvider.get());
  }

  /**
   * Only wraps the given providers; no provider is queried until get runs.
   */
  public static OfferRepository_Factory create(
      Provider<OrchestratorApiService> orchestratorApiServiceProvider,
      Provider<OfferAnalyticsManager> offerAnalyticsManagerProvider,
      Provider<AvailableOffersAnalytics> availableOffersAnalyticsProvider,
      Provider<TripLiteAnalyticsManager> tripLiteAnalyticsManagerProvider,
      Provider<PXManager> pxManagerProvider) {
    return new OfferRepository_Factory(orchestratorApiServiceProvider, offerAnalyticsManagerProvider, availableOffersAnalyticsProvider, tripLiteAnalyticsManagerProvider, pxManagerProvider);
  }

  /**
   * Lets callers that already hold concrete dependencies skip the providers; the argument order
   * matches the order used in get, and the five values reach the constructor as given.
   */
  public static OfferRepository newInstance(OrchestratorApiService orchestratorApiService,
      OfferAnalyticsManager offerAnalyticsManager,
      AvailableOffersAnalytics availableOffersAnalytics,
      TripLiteAnalyticsManager tripLiteAnalyticsManager, PXManager pxManager) {
    return new OfferRepository(orchestratorApiService, offerAnalyticsManager, availableOffersAnalytics, tripLiteAnalyticsManager, pxManager);
  }
}
