/*
 * Builds a TripCompletePresenter from the trip-completion interactor and the trip analytics
 * manager through the static newInstance; the private constructor blocks instances of the factory.
 */
package com.miroro.sparkdriver.features.cspd.tripComplete;

public final class TripCompletePresenter_Factory {
  private TripCompletePresenter_Factory() {
  }

  public static TripCompletePresenter newInstance(com.miroro.sparkdriver.features.trips.completeTrip.CompleteTripInteractor interactor, com.miroro.sparkdriver.analytics.TripAnalyticsManager tripAnalyticsManager) {
    return new TripCompletePresenter(interactor, tripAnalyticsManager);
  }
}
