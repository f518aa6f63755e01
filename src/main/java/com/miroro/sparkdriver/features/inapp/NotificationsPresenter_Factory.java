/*
 * Builds NotificationsPresenter by passing its three constructor arguments through unchanged. The
 * constructor is private, so newInstance is the only entry.
 */
package com.miroro.sparkdriver.features.inapp;

public final class NotificationsPresenter_Factory {
  private NotificationsPresenter_Factory() {
  }

  public static NotificationsPresenter newInstance(com.miroro.sparkdriver.features.inapp.NotificationsInteractor interactor, com.miroro.sparkdriver.analytics.ScreenLoadTimeAnalyticsManager screenLoadTimeAnalyticsManager, com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper dateUtilsWrapper) {
    return new NotificationsPresenter(interactor, screenLoadTimeAnalyticsManager, dateUtilsWrapper);
  }
}
