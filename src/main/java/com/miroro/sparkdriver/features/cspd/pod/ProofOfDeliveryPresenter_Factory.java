/*
 * Builds a ProofOfDeliveryPresenter from its interactor and trip analytics manager through the
 * static newInstance; the private constructor blocks instances of the factory.
 */
package com.miroro.sparkdriver.features.cspd.pod;

public final class ProofOfDeliveryPresenter_Factory {
  private ProofOfDeliveryPresenter_Factory() {
  }

  public static ProofOfDeliveryPresenter newInstance(com.miroro.sparkdriver.features.cspd.pod.ProofOfDeliveryInteractor interactor, com.miroro.sparkdriver.analytics.TripAnalyticsManager tripAnalyticsManager) {
    return new ProofOfDeliveryPresenter(interactor, tripAnalyticsManager);
  }
}
