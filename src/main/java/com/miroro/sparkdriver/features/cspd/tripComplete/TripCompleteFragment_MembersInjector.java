/*
 * Writes the given presenter directly into TripCompleteFragment's presenter field, overwriting any
 * earlier value.
 */
package com.miroro.sparkdriver.features.cspd.tripComplete;

public final class TripCompleteFragment_MembersInjector {
  public static void injectPresenter(TripCompleteFragment instance, com.miroro.sparkdriver.features.cspd.tripComplete.TripCompletePresenter presenter) {
    instance.presenter = presenter;
  }
}
