/*
 * Writes CancelTripBottomSheet's presenter and tracking service manager fields directly, one
 * static setter per field, and keeps no state of its own.
 */
package com.miroro.sparkdriver.features.help;

public final class CancelTripBottomSheet_MembersInjector {
  public static void injectPresenter(CancelTripBottomSheet instance, com.miroro.sparkdriver.features.help.CancelTripPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectTrackingServiceManager(CancelTripBottomSheet instance, com.miroro.sparkdriver.tracking.TrackingServiceManager trackingServiceManager) {
    instance.trackingServiceManager = trackingServiceManager;
  }
}
