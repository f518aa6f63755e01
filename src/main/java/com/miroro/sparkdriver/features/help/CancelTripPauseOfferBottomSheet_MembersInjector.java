/*
 * Writes the presenter into CancelTripPauseOfferBottomSheet's field; its one static setter touches
 * nothing else.
 */
package com.miroro.sparkdriver.features.help;

public final class CancelTripPauseOfferBottomSheet_MembersInjector {
  public static void injectPresenter(CancelTripPauseOfferBottomSheet instance, com.miroro.sparkdriver.features.help.CancelTripPauseOfferBottomSheetPresenter presenter) {
    instance.presenter = presenter;
  }
}
