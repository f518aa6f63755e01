/*
 * Builds an AddVehiclePresenter around the given VehicleInformationInteractor; the private
 * constructor leaves only the static newInstance.
 */
package com.miroro.sparkdriver.features.vehicleInfo.addVehicle;

public final class AddVehiclePresenter_Factory {
  private AddVehiclePresenter_Factory() {
  }

  public static AddVehiclePresenter newInstance(com.miroro.sparkdriver.features.vehicleInfo.VehicleInformationInteractor interactor) {
    return new AddVehiclePresenter(interactor);
  }
}
