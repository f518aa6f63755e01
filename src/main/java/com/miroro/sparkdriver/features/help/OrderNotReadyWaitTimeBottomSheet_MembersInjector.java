/*
 * Writes OrderNotReadyWaitTimeBottomSheet's presenter and trip analytics manager fields directly,
 * one static setter each, keeping no state here.
 */
package com.miroro.sparkdriver.features.help;

public final class OrderNotReadyWaitTimeBottomSheet_MembersInjector {
  public static void injectPresenter(OrderNotReadyWaitTimeBottomSheet instance, com.miroro.sparkdriver.features.help.OrderNotReadyWaitTimerPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectTripAnalyticsManager(OrderNotReadyWaitTimeBottomSheet instance, com.miroro.sparkdriver.analytics.TripAnalyticsManager tripAnalyticsManager) {
    instance.tripAnalyticsManager = tripAnalyticsManager;
  }
}
