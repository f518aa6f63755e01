/*
 * Builds a MyZonePresenter from six collaborators passed straight to its constructor in this
 * order: zone and busy-hour interactors, feature flags, network utilities, the maps SDK interactor
 * and analytics. No fields are set after construction.
 */
package com.miroro.sparkdriver.features.myZone;

public final class MyZonePresenter_Factory {
  private MyZonePresenter_Factory() {
  }

  public static MyZonePresenter newInstance(com.miroro.sparkdriver.features.myZone.MyZoneInteractor myZoneInteractor, com.miroro.sparkdriver.features.availability.busyHour.BusyHoursInteractor busyHoursInteractor, com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider featureFlagProvider, com.miroro.sparkdriver.util.NetworkUtils networkUtils, com.miroro.sparkdriver.common.MapsSdkInteractor mapsSdkInteractor, com.miroro.sparkdriver.analytics.MyZoneAnalyticsManager analytics) {
    return new MyZonePresenter(myZoneInteractor, busyHoursInteractor, featureFlagProvider, networkUtils, mapsSdkInteractor, analytics);
  }
}
