/*
 * Gives the trip ID-check disclaimer sheet its presenter and UI analytics manager by writing its
 * fields directly, so those fields must be reachable from this package. The two setters are
 * independent of each other.
 */
package com.miroro.sparkdriver.features.idVerification.trip.ui;

public final class TripIdVerificationDisclaimerBottomSheet_MembersInjector {
  public static void injectPresenter(TripIdVerificationDisclaimerBottomSheet instance, com.miroro.sparkdriver.features.idVerification.trip.ui.TripIdVerificationDisclaimerBottomSheetPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectUiAnalyticsManager(TripIdVerificationDisclaimerBottomSheet instance, com.miroro.sparkdriver.analytics.UIAnalyticsManager uiAnalyticsManager) {
    instance.uiAnalyticsManager = uiAnalyticsManager;
  }
}
