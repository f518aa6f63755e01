package com.miroro.sparkdriver.features.vehicleInfo.addVehicle

import com.miroro.sparkdriver.data.model.vehicleInfo.Vehicle
import com.miroro.sparkdriver.features.home.IProgress

/**
 * The screen where the driver adds a vehicle from the vehicle categories.
 */
interface IAddVehicleView : IProgress {
    fun finishActivityOnVehicleAddSuccessful()
    fun showAddVehicleError()
    fun showVehicleCategories(vehicleCategories: ArrayList<Vehicle>)
    fun showVehicleCategoriesError()
}
