/*
 * Builds a new ParkingNumberPresenter on each call from the screen's own interactor and the
 * chaining parking bay interactor, passed in that order.
 */
package com.miroro.sparkdriver.features.parkingBayNumber;

public final class ParkingNumberPresenter_Factory {
  private ParkingNumberPresenter_Factory() {
  }

  public static ParkingNumberPresenter newInstance(com.miroro.sparkdriver.features.parkingBayNumber.ParkingNumberInteractor interactor, com.miroro.sparkdriver.chaining.shared.parkingBay.ParkingBayInteractor chainInteractor) {
    return new ParkingNumberPresenter(interactor, chainInteractor);
  }
}
