/*
 * Screen contract driven by the vehicle list presenter, adding list, empty, failure, retry and
 * dialog states to IProgress.
 */
package com.miroro.sparkdriver.features.vehicleInfo

import com.miroro.sparkdriver.data.model.vehicleInfo.Vehicle
import com.miroro.sparkdriver.features.home.IProgress

interface IDriverVehicleListView : IProgress {

    fun showDriverVehicles(vehicle: List<Vehicle>)
    fun showAddVehicleEmptyState()
    fun showDriverVehiclesFailureState()
    /**
     * The presenter passes true when the cached vehicle list is empty.
     */
    fun launchAddVehicleScreen(isPrimaryVehicleToBeSet: Boolean)
    fun showDeleteVehicleAlert(vehicleId: String)
    fun showRetryMessage()
    fun showSetPrimaryVehicleDialog(
        vehicles: ArrayList<Vehicle>,
        primaryVehicleId: String
    )
}
