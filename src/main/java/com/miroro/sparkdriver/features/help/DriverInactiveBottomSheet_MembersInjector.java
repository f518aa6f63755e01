/*
 * Sets DriverInactiveBottomSheet's notification manager, presenter and UI analytics manager, each
 * through its own static setter that writes the field directly. The setters share no state, so
 * their order does not matter.
 */
package com.miroro.sparkdriver.features.help;

public final class DriverInactiveBottomSheet_MembersInjector {
  public static void injectAppNotificationManager(DriverInactiveBottomSheet instance, com.miroro.sparkdriver.features.notification.AppNotificationManager appNotificationManager) {
    instance.appNotificationManager = appNotificationManager;
  }

  public static void injectPresenter(DriverInactiveBottomSheet instance, com.miroro.sparkdriver.features.help.DriverInactiveBottomSheetPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectUiAnalyticsManager(DriverInactiveBottomSheet instance, com.miroro.sparkdriver.analytics.UIAnalyticsManager uiAnalyticsManager) {
    instance.uiAnalyticsManager = uiAnalyticsManager;
  }
}
