package com.miroro.sparkdriver.data.model.vehicleInfo

/**
 * Body of the add-vehicle call: the driver (by user id and UUID) and the vehicle to add.
 */
data class VehicleAddRequest(
    val driverUserId: String,
    val driverUUID: String,
    val vehicle: AddVehicle
)
