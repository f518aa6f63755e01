/*
 * Sets a ParkingNumberBottomSheet's presenter field to the given presenter; no other state is
 * touched.
 */
package com.miroro.sparkdriver.features.parkingBayNumber;

public final class ParkingNumberBottomSheet_MembersInjector {
  public static void injectPresenter(ParkingNumberBottomSheet instance, com.miroro.sparkdriver.features.parkingBayNumber.ParkingNumberPresenter presenter) {
    instance.presenter = presenter;
  }
}
