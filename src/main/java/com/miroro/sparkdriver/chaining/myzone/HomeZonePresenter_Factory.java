/*
 * Creates HomeZonePresenter instances from six dependencies that the caller supplies, and keeps no
 * providers or state of its own.
 */
package com.miroro.sparkdriver.chaining.myzone;

import com.miroro.sparkdriver.analytics.MyZoneAnalyticsManager;
import com.miroro.sparkdriver.common.MapsSdkInteractor;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;
import com.miroro.sparkdriver.features.availability.busyHour.BusyHoursInteractor;
import com.miroro.sparkdriver.features.myZone.MyZoneInteractor;
import com.miroro.sparkdriver.util.NetworkUtils;

/**
 * Dagger factory for HomeZonePresenter: hands its constructor the dependencies in declaration order.
 */
public final class HomeZonePresenter_Factory {
  private HomeZonePresenter_Factory() {
  }

  /**
   * Every call builds a new presenter. The arguments pass through by position, so their order here
   * must match the constructor's, with analytics last.
   */
  public static HomeZonePresenter newInstance(MyZoneInteractor myZoneInteractor, BusyHoursInteractor busyHoursInteractor, FeatureFlagProvider featureFlagProvider, NetworkUtils networkUtils, MapsSdkInteractor mapsSdkInteractor, MyZoneAnalyticsManager analytics) {
    return new HomeZonePresenter(myZoneInteractor, busyHoursInteractor, featureFlagProvider, networkUtils, mapsSdkInteractor, analytics);
  }
}
