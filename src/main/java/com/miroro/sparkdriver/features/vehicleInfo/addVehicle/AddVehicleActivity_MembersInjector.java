/*
 * Sets the presenter field of an AddVehicleActivity to the instance it is handed.
 */
package com.miroro.sparkdriver.features.vehicleInfo.addVehicle;

public final class AddVehicleActivity_MembersInjector {
  public static void injectPresenter(AddVehicleActivity instance, com.miroro.sparkdriver.features.vehicleInfo.addVehicle.AddVehiclePresenter presenter) {
    instance.presenter = presenter;
  }
}
