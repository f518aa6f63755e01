/*
 * Offers only a static newInstance that passes the interactor and analytics manager to the
 * presenter's constructor; the private constructor blocks instances.
 */
package com.miroro.sparkdriver.features.appRating;

public final class AppRatingPresenter_Factory {
  private AppRatingPresenter_Factory() {
  }

  public static AppRatingPresenter newInstance(com.miroro.sparkdriver.features.appRating.AppRatingInteractor interactor, com.miroro.sparkdriver.analytics.AppRatingAnalyticsManager analyticsManager) {
    return new AppRatingPresenter(interactor, analyticsManager);
  }
}
